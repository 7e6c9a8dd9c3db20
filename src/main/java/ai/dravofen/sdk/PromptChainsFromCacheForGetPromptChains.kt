/*
 * Hands back the cached prompt chains from getAllPromptChainsFromCache under a nullable return
 * type.
 */
package ai.dravofen.sdk

import ai.dravofen.sdk.models.PromptChainWithVersionsAndRules

private suspend fun Maxim.promptChainsFromCacheForGetPromptChains(): List<PromptChainWithVersionsAndRules>? {
    return getAllPromptChainsFromCache()
}
