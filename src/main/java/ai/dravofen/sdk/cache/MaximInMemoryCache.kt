/*
 * Keeps string key-value pairs in a concurrent map held by this instance, so they last only as
 * long as it does; every operation switches to Dispatchers.Default before touching the map.
 */
package ai.dravofen.sdk.cache

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Default in-memory cache implementation using a Map.
 * Each operation runs on the default dispatcher.
 */
class MaximInMemoryCache : MaximCache {
    private val cache = ConcurrentHashMap<String, String>()

    /**
     * toList copies the keys, so later set or delete calls don't change the returned list.
     */
    override suspend fun getAllKeys(): List<String> {
        return withContext(Dispatchers.Default) {
            cache.keys.toList()
        }
    }

    override suspend fun get(key: String): String? {
        return withContext(Dispatchers.Default) {
            cache[key]
        }
    }

    override suspend fun set(key: String, value: String) {
        withContext(Dispatchers.Default) {
            cache[key] = value
        }
    }

    /**
     * Deleting a missing key does nothing.
     */
    override suspend fun delete(key: String) {
        withContext(Dispatchers.Default) {
            cache.remove(key)
        }
    }
}
