package ai.dravofen.sdk

/**
 * Syncs the Maxim folders.
 *
 * @param maxim Maxim instance
 */
internal suspend fun syncEntitiesStep(
    maxim: Maxim
) {
    // Suspends until the folder sync finishes; exceptions reach the caller.
    maxim.syncFolders()
}
