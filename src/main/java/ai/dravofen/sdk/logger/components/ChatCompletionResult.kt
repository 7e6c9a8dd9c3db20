/*
 * Serializable chat completion result with its id, model, choices and usage; the error field
 * defaults to null.
 */
package ai.dravofen.sdk.logger.components

import kotlinx.serialization.Serializable

@Serializable
data class ChatCompletionResult(
    val id: String,
    val `object`: String,
    val created: Long,
    val model: String,
    val choices: List<ChatCompletionChoice>,
    val usage: Usage,
    val error: GenerationError? = null,
)
