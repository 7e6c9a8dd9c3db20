/*
 * Returns the cached prompt versions and rules under a nullable type.
 */
package ai.dravofen.sdk

import ai.dravofen.sdk.models.PromptVersionsAndRules

private suspend fun Maxim.promptsFromCacheForGetPrompts(): List<PromptVersionsAndRules>? {
    return getAllPromptsFromCache()
}
