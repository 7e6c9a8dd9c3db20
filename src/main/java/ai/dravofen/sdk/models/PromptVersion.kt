package ai.dravofen.sdk.models

import kotlinx.serialization.Serializable

/**
 * One version of a prompt with its messages.
 */
@Serializable
data class PromptVersion(
    val id: String,
    val version: Int,
    val promptId: String,
    val messages: List<Message> = emptyList(),
)
