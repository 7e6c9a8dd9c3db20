package ai.dravofen.sdk

import ai.dravofen.sdk.models.Folder
import ai.dravofen.sdk.models.maximJson

/**
 * Write a Folder into the cache under the given key, encoded as JSON.
 */
internal suspend fun Maxim.cacheFolder(key: String, folder: Folder) {
    cache.set(key, maximJson.encodeToString(Folder.serializer(), folder))
}
