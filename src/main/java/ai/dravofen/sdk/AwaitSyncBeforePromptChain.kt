package ai.dravofen.sdk

/** Awaits the pending sync before a prompt-chain lookup, when a sync is set. */
suspend fun Maxim.awaitSyncBeforePromptChain() =
    sync?.await()
