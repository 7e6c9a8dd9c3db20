/*
 * Serializable response holding a folder list, empty when absent, and an optional error.
 */
package ai.dravofen.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MaximFoldersResponse(
    val data: List<Folder> = emptyList(),
    val error: Error? = null
)
