package ai.dravofen.sdk.logger.components

import ai.dravofen.sdk.models.Message
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One choice of a chat completion.
 */
@Serializable
data class ChatCompletionChoice(
    val index: Int,
    val message: Message,
    @SerialName("finish_reason")
    val finishReason: String? = null,
)
