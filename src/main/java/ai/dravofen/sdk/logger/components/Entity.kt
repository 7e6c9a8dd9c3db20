package ai.dravofen.sdk.logger.components

/**
 * The kinds of entity a [CommitLog] describes.
 */
enum class Entity {
    GENERATION,
    TOOL_CALL,
}
