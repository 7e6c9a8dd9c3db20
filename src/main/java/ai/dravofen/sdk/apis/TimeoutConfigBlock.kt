package ai.dravofen.sdk.apis

import io.ktor.client.plugins.HttpTimeoutConfig

/**
 * A lambda block that configures ktor HTTP timeout settings.
 *
 * Currently configured to use:
 * - 30 seconds connection timeout
 * - 1 minute request timeout
 */
object TimeoutConfigBlock : (HttpTimeoutConfig) -> Unit {
    override fun invoke(timeout: HttpTimeoutConfig) {
        // Milliseconds: 30 seconds to connect, 60 seconds for the whole request.
        timeout.connectTimeoutMillis = 30_000
        timeout.requestTimeoutMillis = 60_000
    }
}
