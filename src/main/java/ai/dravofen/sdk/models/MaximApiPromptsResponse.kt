package ai.dravofen.sdk.models

import kotlinx.serialization.Serializable

/**
 * Response from prompts endpoint
 */
@Serializable
data class MaximApiPromptsResponse(
    val data: List<PromptWithVersionsAndRules> = emptyList(),
    val error: Error? = null
)
