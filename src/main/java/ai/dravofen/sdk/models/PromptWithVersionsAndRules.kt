package ai.dravofen.sdk.models

import kotlinx.serialization.Serializable

/**
 * Represents a prompt with its versions and deployment rules.
 *
 * @property promptId The unique identifier of the prompt.
 * @property folderId The ID of the folder the prompt belongs to, if any.
 * @property rules A map of rule keys to their version-specific deployment configurations.
 * @property versions A list of all available versions for this prompt.
 * @property fallbackVersion The fallback version of the prompt, if any.
 */
@Serializable
data class PromptWithVersionsAndRules(
    val promptId: String,
    val folderId: String? = null,
    val rules: Map<String, List<VersionSpecificDeploymentConfig>>,
    val versions: List<PromptVersion>,
    val fallbackVersion: PromptVersion? = null,
)
