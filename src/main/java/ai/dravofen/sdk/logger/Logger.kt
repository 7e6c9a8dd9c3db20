/*
 * Collects commit logs from any thread in a lock-free queue. It sends them only when cleanup
 * drains the queue, in one blocking text request.
 */
package ai.dravofen.sdk.logger

import ai.dravofen.sdk.apis.MaximAPI
import ai.dravofen.sdk.logger.components.CommitLog
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.runBlocking

/**
 * Queues [CommitLog]s for the repository in [config]; [cleanup] sends them, one serialized line each.
 */
class Logger(
    private val baseUrl: String,
    private val apiKey: String,
    val config: LoggerConfig,
) {
    private val queue = ConcurrentLinkedQueue<CommitLog>()

    fun log(log: CommitLog) {
        queue.add(log)
    }

    fun cleanup() {
        // Polls until the queue is empty. An empty queue sends nothing, and drained logs are not
        // put back if the push throws.
        val lines = generateSequence { queue.poll() }.map { it.serialize() }.toList()
        if (lines.isNotEmpty()) {
            runBlocking { MaximAPI.pushLogs(baseUrl, apiKey, config.id, lines.joinToString("\n")) }
        }
    }
}
