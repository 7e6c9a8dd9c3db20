package ai.dravofen.sdk.models

import kotlinx.serialization.Serializable

/**
 * A prompt's versions and deployment rules, as [PromptWithVersionsAndRules] has them, without the prompt id.
 */
@Serializable
data class PromptVersionsAndRules(
    val folderId: String? = null,
    val rules: Map<String, List<VersionSpecificDeploymentConfig>>,
    val versions: List<PromptVersion>,
    val fallbackVersion: PromptVersion? = null,
)
