/*
 * Serializable record of one tool call, pairing an id and type string with the invoked function.
 */
package ai.dravofen.sdk.logger.components

import kotlinx.serialization.Serializable

@Serializable
data class ToolCall(
    val id: String,
    val function: ToolCallFunction,
    val type: String
)
