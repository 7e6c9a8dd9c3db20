package ai.dravofen.sdk.logger.components

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Token counts of a chat completion.
 */
@Serializable
data class Usage(
    @SerialName("prompt_tokens")
    val promptTokens: Int,
    @SerialName("completion_tokens")
    val completionTokens: Int,
    @SerialName("total_tokens")
    val totalTokens: Int,
)
