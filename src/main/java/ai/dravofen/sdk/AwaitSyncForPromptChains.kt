package ai.dravofen.sdk

// Waits for the pending sync; returns null when no sync has been started.
private suspend fun Maxim.awaitSyncForPromptChains(): Any? {
    // A null result from await() also returns null, not just a missing sync.
    this.sync?.await() ?: return null
    // Unit signals the awaited sync finished, as distinct from null.
    return Unit
}
