/*
 * Returns the cached prompt versions and rules as a non-null list.
 */
package ai.dravofen.sdk

import ai.dravofen.sdk.models.PromptVersionsAndRules

private suspend fun Maxim.promptsVersionAndRulesForGetPrompts(): List<PromptVersionsAndRules> {
    return getAllPromptsFromCache()
}
