package ai.dravofen.sdk

/** Await any deferred sync task before listing folders. */
internal suspend fun Maxim.awaitSyncBeforeFolders() {
    // Returns at once when no sync was launched; a failed sync rethrows here.
    sync?.await()
}

/** Sync entities before listing folders. */
internal suspend fun Maxim.syncBeforeFolders() {
    // Runs a sync directly here rather than through the deferred sync field.
    syncEntities()
}
