/*
 * Serializable message whose content needs a contextual serializer registered in the serializers
 * module.
 */
package ai.dravofen.sdk.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val role: String,
    @Contextual val content: MessageContent
)
