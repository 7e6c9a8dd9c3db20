package ai.dravofen.sdk

import ai.dravofen.sdk.models.Folder
import ai.dravofen.sdk.models.maximJson

import kotlin.jvm.internal.Ref

/**
 * Write a Folder into the cache under the given key, encoded as JSON.
 */
internal suspend fun Maxim.cacheFolder(key: String, folder: Ref.ObjectRef<Folder>) {
    // Encodes folder.element as it is now; later changes to the ref aren't cached.
    cache.set(key, maximJson.encodeToString(Folder.serializer(), folder.element))
}
