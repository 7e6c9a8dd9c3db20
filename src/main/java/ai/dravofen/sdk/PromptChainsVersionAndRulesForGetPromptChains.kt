/*
 * Returns the cached prompt chains from getAllPromptChainsFromCache, typed as a non-null list.
 */
package ai.dravofen.sdk

import ai.dravofen.sdk.models.PromptChainWithVersionsAndRules

private suspend fun Maxim.promptChainsVersionAndRulesForGetPromptChains(): List<PromptChainWithVersionsAndRules> {
    return getAllPromptChainsFromCache()
}
