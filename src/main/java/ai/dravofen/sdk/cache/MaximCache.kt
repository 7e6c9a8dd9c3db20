package ai.dravofen.sdk.cache

/**
 * Cache interface for storing and retrieving Maxim data as string key-value pairs.
 */
interface MaximCache {
    suspend fun getAllKeys(): List<String>
    /**
     * Null means no value is stored for the key.
     */
    suspend fun get(key: String): String?
    suspend fun set(key: String, value: String)
    suspend fun delete(key: String)
}
