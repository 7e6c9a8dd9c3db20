package ai.dravofen.sdk.models

import ai.dravofen.sdk.QueryObject

/**
 * The version id deployed (id) and the rule group it is deployed under (query).
 */
typealias VersionSpecificDeploymentConfig = QueryObject
