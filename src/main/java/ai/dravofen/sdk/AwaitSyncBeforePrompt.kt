package ai.dravofen.sdk

/** Awaits the pending sync before a prompt lookup, when a sync is set. */
suspend fun Maxim.awaitSyncBeforePrompt() =
    sync?.await()
