package ai.dravofen.sdk

import ai.dravofen.sdk.models.PromptVersionsAndRules
import ai.dravofen.sdk.models.maximJson
import kotlinx.serialization.encodeToString

/** Caches prompt versions and rules under [key]. */
suspend fun Maxim.cachePrompt(key: String, versionAndRules: PromptVersionsAndRules) {
    // The cache entry holds the maximJson text of the versions and rules, not the object.
    val jsonString = maximJson.encodeToString(versionAndRules)
    cache.set(key, jsonString)
}
