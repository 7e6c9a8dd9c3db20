package ai.dravofen.sdk.models

import kotlinx.serialization.Serializable

/**
 * A prompt chain with its id, versions and deployment rules, as the prompt-chains list gives it.
 */
@Serializable
data class PromptChainWithVersionAndRulesAndId(
    val promptChainId: String,
    val folderId: String? = null,
    val rules: Map<String, List<VersionSpecificDeploymentConfig>>,
    val versions: List<PromptChainVersion>,
    val fallbackVersion: PromptChainVersion? = null,
)
