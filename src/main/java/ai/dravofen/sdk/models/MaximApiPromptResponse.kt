/*
 * Serializable prompt reply whose data and error both decode to null when absent.
 */
package ai.dravofen.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MaximApiPromptResponse(
    val data: PromptVersionsAndRules? = null,
    val error: Error? = null,
)
