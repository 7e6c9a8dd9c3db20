package ai.dravofen.sdk.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A message's content: plain text, or a list of content parts such as {"type": "text", "text": …}.
 */
sealed class MessageContent {
    data class Text(val text: String) : MessageContent()
    data class Parts(val parts: List<Map<String, Any>>) : MessageContent()
}

/**
 * Reads and writes [MessageContent] as a JSON string or a JSON array; registered in [maximJson].
 */
object MessageContentSerializer : KSerializer<MessageContent> {
    override val descriptor = AnySerializer.descriptor

    override fun serialize(encoder: Encoder, value: MessageContent) = AnySerializer.serialize(
        encoder,
        when (value) {
            is MessageContent.Text -> value.text
            is MessageContent.Parts -> value.parts
        },
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MessageContent =
        when (val content = AnySerializer.deserialize(decoder)) {
            is List<*> -> MessageContent.Parts(content as List<Map<String, Any>>)
            else -> MessageContent.Text(content as String)
        }
}
