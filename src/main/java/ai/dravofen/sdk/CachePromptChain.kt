package ai.dravofen.sdk

import ai.dravofen.sdk.models.PromptChainWithVersionsAndRules
import ai.dravofen.sdk.models.maximJson

/** Caches a prompt-chain with its version and rules under [key]. */
suspend fun Maxim.cachePromptChain(key: String, versionAndRules: PromptChainWithVersionsAndRules) {
    // The chain is stored as maximJson text, so cache.set receives a string, not the object.
    cache.set(key, maximJson.encodeToString(versionAndRules))
}
