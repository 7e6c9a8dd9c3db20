package ai.dravofen.sdk

import ai.dravofen.sdk.models.PromptChainWithVersionsAndRules

/** Retrieves a prompt-chain with its version and rules from the cache for the given [key]. */
suspend fun Maxim.promptChainFromCache(key: String): PromptChainWithVersionsAndRules? =
    getPromptChainFromCache(key)
