package ai.dravofen.sdk.logger.components

import kotlinx.serialization.Serializable

/**
 * The error a generation ended with; code and type are optional.
 */
@Serializable
data class GenerationError(
    val message: String,
    val code: String? = null,
    val type: String? = null,
)
