/*
 * Serializable function part of a tool call: its name, with all arguments held in one string.
 */
package ai.dravofen.sdk.logger.components

import kotlinx.serialization.Serializable

@Serializable
data class ToolCallFunction(
    val arguments: String,
    val name: String
)
