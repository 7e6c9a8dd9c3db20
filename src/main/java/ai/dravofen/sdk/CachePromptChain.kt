package ai.dravofen.sdk

import ai.dravofen.sdk.models.PromptChainWithVersionsAndRules
import ai.dravofen.sdk.models.maximJson
import kotlinx.serialization.encodeToString

/** Caches a prompt-chain with its version and rules under [key]. */
suspend fun Maxim.cachePromptChain(key: String, versionAndRules: PromptChainWithVersionsAndRules) {
    // The chain is stored as maximJson text, so cache.set receives a string, not the object.
    val jsonString = maximJson.encodeToString(versionAndRules)
    cache.set(key, jsonString)
}
