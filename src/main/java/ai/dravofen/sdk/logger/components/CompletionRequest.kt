/*
 * Serializable message with a role; content is typed Any, so AnySerializer encodes it.
 */
package ai.dravofen.sdk.logger.components

import ai.dravofen.sdk.models.AnySerializer
import kotlinx.serialization.Serializable

@Serializable
data class CompletionRequest(
    val role: String,
    @Serializable(with = AnySerializer::class)
    val content: Any
)
