package ai.dravofen.sdk.logger

/**
 * @property id The id of the log repository the logger writes to.
 */
data class LoggerConfig(
    val id: String,
)
