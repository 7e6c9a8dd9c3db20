package ai.dravofen.sdk.models

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * The one Json for the cache, the logs and the HTTP client; unknown keys are ignored.
 */
val maximJson = Json {
    ignoreUnknownKeys = true
    serializersModule = SerializersModule { contextual(MessageContent::class, MessageContentSerializer) }
}
