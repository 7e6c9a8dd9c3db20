/*
 * Pins the JSON shapes that maximJson must read and write. Each check compares the re-encoded text
 * with the input string exactly, so key order and compact output are part of it. A last test fixes
 * how instantOrNull parses times and how toIsoString prints them.
 */
package ai.dravofen.sdk.models

import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The JSON and time rules that the SDK's jobs rest on. */
class ModelsTest {
    @Test
    fun `Message content is a JSON string or a list of parts, both ways`() {
        val text = """{"role":"system","content":"Be brief."}"""
        val parts = """{"role":"user","content":[{"type":"text","text":"Hi"}]}"""
        assertEquals(Message("system", MessageContent.Text("Be brief.")), maximJson.decodeFromString<Message>(text))
        assertEquals(
            Message("user", MessageContent.Parts(listOf(mapOf("type" to "text", "text" to "Hi")))),
            maximJson.decodeFromString<Message>(parts),
        )
        // Decoding and then encoding each form gives the same text back.
        for (json in listOf(text, parts)) assertEquals(json, maximJson.encodeToString(maximJson.decodeFromString<Message>(json)))
    }

    @Test
    fun `RuleSerializer tells a rule group from a rule, nested both ways`() {
        val json = """{"not":false,"rules":[{"field":"env","operator":"=","value":"prod"},""" +
            """{"not":true,"rules":[{"field":"tier","operator":">","value":2}],"combinator":"or"}],"combinator":"and"}"""
        val tree = RuleGroupType(false,
            listOf(RuleType("env", "=", "prod"), RuleGroupType(true, listOf(RuleType("tier", ">", 2L)), "or")), "and")
        assertEquals(tree, maximJson.decodeFromString<RuleGroupType>(json))
        assertEquals(json, maximJson.encodeToString(tree))
    }

    @Test
    fun `AnySerializer reads and writes untyped values`() {
        val json = """{"nested":{"list":[1,2.5,"x",null]},"flag":true}"""
        val value = maximJson.decodeFromString(AnySerializer, json)
        // A JSON null inside the list stays JsonNull, while 1 becomes 1L and 2.5 becomes a Double.
        assertEquals(mapOf("nested" to mapOf("list" to listOf(1L, 2.5, "x", JsonNull)), "flag" to true), value)
        assertEquals(json, maximJson.encodeToString(AnySerializer, value))
    }

    @Test
    fun `instantOrNull takes an ISO instant or a local date-time as UTC, else null, and toIsoString prints UTC`() {
        val tenAm = Instant.parse("2024-05-01T10:00:00Z")
        assertEquals(tenAm, JsonPrimitive("2024-05-01T10:00:00Z").instantOrNull())
        // A date-time without an offset is read as UTC, giving the same instant as the Z form.
        assertEquals(tenAm, JsonPrimitive("2024-05-01T10:00:00").instantOrNull())
        assertNull(JsonPrimitive("yesterday").instantOrNull())
        // A JSON object gives null, even one that holds a valid time.
        assertNull(JsonObject(mapOf("at" to JsonPrimitive("2024-05-01T10:00:00Z"))).instantOrNull())
        assertEquals("2024-05-01T10:00:00Z", Instant.parse("2024-05-01T12:00:00+02:00").toIsoString())
        // A fraction of .25 is printed with three digits as .250, and a +02:00 input is shifted to
        // Z.
        assertEquals("2024-05-01T10:00:00.250Z", Instant.parse("2024-05-01T10:00:00.25Z").toIsoString())
    }
}
