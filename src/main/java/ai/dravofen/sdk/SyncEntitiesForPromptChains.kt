/*
 * Runs syncEntities and suspends until it returns, adding no other work.
 */
package ai.dravofen.sdk

private suspend fun Maxim.syncEntitiesForPromptChains() {
    syncEntities()
}
