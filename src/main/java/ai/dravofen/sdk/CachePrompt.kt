package ai.dravofen.sdk

import ai.dravofen.sdk.models.PromptVersionsAndRules
import ai.dravofen.sdk.models.maximJson

/** Caches prompt versions and rules under [key]. */
suspend fun Maxim.cachePrompt(key: String, versionAndRules: PromptVersionsAndRules) {
    // The cache entry holds the maximJson text of the versions and rules, not the object.
    cache.set(key, maximJson.encodeToString(versionAndRules))
}
