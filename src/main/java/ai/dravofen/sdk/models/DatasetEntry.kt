package ai.dravofen.sdk.models

import kotlinx.serialization.Serializable

/**
 * One row of a dataset.
 */
@Serializable
data class DatasetEntry(
    val input: String,
    val expectedOutput: String? = null,
)
