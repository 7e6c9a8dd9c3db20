package ai.dravofen.sdk

import ai.dravofen.sdk.models.Folder

/** Awaits and returns the current set of folders from cache. */
suspend fun Maxim.awaitFoldersFromCache(): List<Folder> =
    getAllFoldersFromCache()
