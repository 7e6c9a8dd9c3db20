package ai.dravofen.sdk

import ai.dravofen.sdk.models.Folder

/** Loads folders from the cache. */
suspend fun Maxim.loadFoldersFromCache(): List<Folder> =
    getAllFoldersFromCache()
