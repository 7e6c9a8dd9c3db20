/*
 * Formats Instants as ISO-8601 UTC text and parses JSON primitives back into Instants, accepting
 * timestamps that lack a zone.
 */
package ai.dravofen.sdk.models

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

fun Instant.toIsoString(): String = DateTimeFormatter.ISO_INSTANT.withZone(ZoneOffset.UTC).format(this)

fun JsonElement.instantOrNull(): Instant? {
    if (this is JsonPrimitive) {
        return try {
            // Succeeds only when the text carries a zone or offset. A value without one throws and
            // falls through to the local date-time attempt.
            Instant.parse(this.content)
        } catch (e: DateTimeParseException) {
            // Fall back to parsing as a UTC local date-time
            val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
            try {
                LocalDateTime.parse(this.content, formatter).toInstant(ZoneOffset.UTC)
            } catch (e: DateTimeParseException) {
                null
            }
        }
    }
    // Objects and arrays are not primitives, so they return null here.
    return null
}
