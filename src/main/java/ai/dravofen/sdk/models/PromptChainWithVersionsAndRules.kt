package ai.dravofen.sdk.models

import kotlinx.serialization.Serializable

/**
 * A prompt chain's versions and deployment rules, without the chain's id.
 */
@Serializable
data class PromptChainWithVersionsAndRules(
    val folderId: String? = null,
    val rules: Map<String, List<VersionSpecificDeploymentConfig>>,
    val versions: List<PromptChainVersion>,
    val fallbackVersion: PromptChainVersion? = null,
)
