package ai.dravofen.sdk

/** Await any deferred sync task. */
internal suspend fun Maxim.awaitSync() {
    // Returns at once when no sync was launched; a failed sync rethrows here.
    sync?.await()
}
