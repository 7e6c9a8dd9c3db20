package ai.dravofen.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Launch the deferred sync against the CoroutineScope context, after awaiting
 * any previously-deferred sync to complete.
 */
internal suspend fun Maxim.launchSync(scope: CoroutineScope) {
    // The previous sync must finish first; if it failed, await rethrows and no new sync starts.
    sync?.await()
    sync = scope.async { syncEntities() }
}
