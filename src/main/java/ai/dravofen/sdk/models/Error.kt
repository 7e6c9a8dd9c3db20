/*
 * Declares a serializable data class holding one message string.
 */
package ai.dravofen.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val message: String,
)
