/*
 * Maps between plain Kotlin values and JsonElement trees, so untyped fields pass through the JSON
 * encoder as a JsonElement in both directions. It therefore works only with Json formats.
 */
package ai.dravofen.sdk.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.serializer

/**
 * Untyped JSON values: maps, lists, strings, numbers and booleans; JSON null stays [JsonNull].
 * Any other value is written with its own serializer, such as a @Serializable component.
 */
object AnySerializer : KSerializer<Any> {
    override val descriptor = JsonElement.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Any) =
        encoder.encodeSerializableValue(JsonElement.serializer(), toJson(value))

    override fun deserialize(decoder: Decoder): Any =
        fromJson(decoder.decodeSerializableValue(JsonElement.serializer()))

    /**
     * Map keys become strings through toString, e.g. key 1 becomes "1".
     */
    private fun toJson(value: Any?): JsonElement = when (value) {
        // serialize takes a non-null Any, so this case is reached only for nulls nested inside
        // maps and lists.
        null -> JsonNull
        is JsonElement -> value
        is Map<*, *> -> JsonObject(value.entries.associate { (key, item) -> key.toString() to toJson(item) })
        is List<*> -> JsonArray(value.map(::toJson))
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        else -> maximJson.encodeToJsonElement(maximJson.serializersModule.serializer(value.javaClass), value)
    }

    /**
     * JsonNull is a JsonPrimitive, so its branch must come before the primitive one. Unquoted
     * numbers become Long when they fit (1 gives 1L) and Double otherwise (2.5). true and false
     * become Boolean.
     */
    private fun fromJson(element: JsonElement): Any = when (element) {
        is JsonObject -> element.mapValues { fromJson(it.value) }
        is JsonArray -> element.map(::fromJson)
        is JsonNull -> element
        is JsonPrimitive -> if (element.isString) element.content
            else element.booleanOrNull ?: element.longOrNull ?: element.double
    }
}
