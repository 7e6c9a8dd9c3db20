package ai.dravofen.sdk

import ai.dravofen.sdk.models.PromptVersionsAndRules

/** Retrieves prompt versions and rules from the cache for the given [key]. */
suspend fun Maxim.promptFromCache(key: String): PromptVersionsAndRules? =
    getPromptFromCache(key)
