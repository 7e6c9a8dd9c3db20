package ai.dravofen.sdk

import ai.dravofen.sdk.logger.Logger

/** Clean up the given logger. */
internal fun cleanupLogger(logger: Logger) {
    logger.cleanup()
}
