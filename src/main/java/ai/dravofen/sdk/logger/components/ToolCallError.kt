/*
 * Describes a tool call failure with a required message; code and type default to null when
 * omitted.
 */
package ai.dravofen.sdk.logger.components

data class ToolCallError(
    val message: String,
    val code: String? = null,
    val type: String? = null
)
