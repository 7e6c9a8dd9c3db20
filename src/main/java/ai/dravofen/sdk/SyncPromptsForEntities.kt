/*
 * Delegates to syncPrompts, suspending the caller until that call returns.
 */
package ai.dravofen.sdk

private suspend fun Maxim.syncPromptsForEntities() {
    syncPrompts()
}
