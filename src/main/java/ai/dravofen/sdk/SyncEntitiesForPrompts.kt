/*
 * Delegates to syncEntities, suspending the caller until that call returns.
 */
package ai.dravofen.sdk

private suspend fun Maxim.syncEntitiesForPrompts() {
    syncEntities()
}
