/*
 * Serializable folder record with an optional parent id; tag values of any type use AnySerializer.
 */
package ai.dravofen.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class Folder(
    val id: String,
    val name: String,
    val parentFolderId: String?,
    val tags: Map<String, @Serializable(with = AnySerializer::class) Any>,
)
