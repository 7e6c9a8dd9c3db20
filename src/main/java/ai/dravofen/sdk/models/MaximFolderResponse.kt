package ai.dravofen.sdk.models

import kotlinx.serialization.Serializable

/**
 * Response from folder endpoint
 */
@Serializable
data class MaximFolderResponse(
    val data: Folder? = null,
    val error: Error? = null
)
