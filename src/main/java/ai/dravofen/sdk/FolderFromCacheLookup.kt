package ai.dravofen.sdk

import ai.dravofen.sdk.models.Folder

/**
 * Look up a Folder in the cache by key.
 */
internal suspend fun Maxim.folderFromCacheLookup(key: String): Folder? {
    return getFolderFromCache(key)
}
