/*
 * Runs the SDK against a Python stub server, started once per class, whose address comes from its
 * first output line. A daemon thread collects the rest of the server's output, so tests check what
 * the server received by waiting for expected lines. Each test gets a fresh client through
 * withMaxim. Server errors are compared by exception message.
 */
package ai.dravofen.sdk

import ai.dravofen.sdk.logger.LoggerConfig
import ai.dravofen.sdk.logger.components.ChatCompletionChoice
import ai.dravofen.sdk.logger.components.ChatCompletionResult
import ai.dravofen.sdk.logger.components.CommitLog
import ai.dravofen.sdk.logger.components.Entity
import ai.dravofen.sdk.logger.components.Usage
import ai.dravofen.sdk.models.DatasetEntry
import ai.dravofen.sdk.models.Message
import ai.dravofen.sdk.models.MessageContent.Parts
import ai.dravofen.sdk.models.MessageContent.Text
import ai.dravofen.sdk.models.RuleGroupType
import ai.dravofen.sdk.models.RuleType
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.BeforeAll

/** The SDK's jobs against the stub API server (stubs/api_server.py with stubs/data.json). */
class MaximTest {
    companion object {
        private const val KEY = "test-key"
        private lateinit var server: Process
        private lateinit var url: String
        /**
         * The reader thread appends to this while tests read it, hence a copy-on-write list.
         */
        private val printed = CopyOnWriteArrayList<String>()

        @JvmStatic
        @BeforeAll
        fun startServer() {
            server = ProcessBuilder("python3", "stubs/api_server.py", "0", KEY).start()
            val output = server.inputStream.bufferedReader()
            url = "http://" + output.readLine().substringAfter("listening on ")
            // The same reader is reused, so no line after the first is lost. Being a daemon, the
            // thread won't keep the JVM alive.
            thread(isDaemon = true) { output.forEachLine(printed::add) }
        }

        @JvmStatic
        @AfterAll
        fun stopServer() {
            server.destroy()
        }
    }

    /**
     * cleanup runs only when the block returns normally; a failed assertion skips it.
     */
    private fun withMaxim(key: String = KEY, block: suspend (Maxim) -> Unit) = runBlocking {
        Maxim(key, url).also { block(it) }.cleanup()
    }

    private fun assertPrinted(line: String) {
        val until = System.currentTimeMillis() + 5_000
        // The server prints on its own schedule, so this polls every 20 ms for up to 5 s before
        // asserting.
        while (line !in printed && System.currentTimeMillis() < until) Thread.sleep(20)
        assertContains(printed, line)
    }

    /**
     * assertFailsWith needs an IllegalStateException, and its message must match the server's text
     * exactly.
     */
    private suspend fun assertServerError(message: String, block: suspend () -> Unit) =
        assertEquals(message, assertFailsWith<IllegalStateException> { block() }.message)

    @Test
    fun `construction syncs prompts, prompt chains and folders into the cache`() = withMaxim { maxim ->
        maxim.awaitSyncBeforePrompt()
        // versions[1] is the second version. Its messages hold both content forms: a string and a
        // list of parts.
        val prompt = maxim.promptFromCache("prompt:prm-greeting")!!
        assertEquals(listOf(Text("You greet customers by name."), Parts(listOf(mapOf("type" to "text", "text" to "Hello, I am Ada.")))),
            prompt.versions[1].messages.map { it.content })
        // The nested group's value list decodes through AnySerializer to a List of strings.
        val nested = prompt.rules.getValue("production").single().query.rules[1]
        assertEquals(RuleGroupType(true, listOf(RuleType("tenant", "in", listOf("acme", "globex"))), "or"), nested)
        assertEquals("ver-triage-1", maxim.promptChainFromCache("promptChain:chn-triage")!!.versions.single().id)
        val folders = maxim.awaitFoldersFromCache()
        assertEquals(listOf("fld-support", "fld-billing"), folders.map { it.id })
        // priority is 1L because AnySerializer decodes whole numbers as Long; the Int 1 would not
        // be equal.
        assertEquals(mapOf("team" to "support", "priority" to 1L, "active" to true), folders[0].tags)
    }

    /**
     * The sync's failure surfaces where it is awaited, carrying the server's message.
     */
    @Test
    fun `a wrong API key fails the sync`() = withMaxim("wrong-key") { maxim ->
        assertServerError("Invalid API key") { maxim.awaitSyncBeforePrompt() }
    }

    @Test
    fun `getFolder gives a synced folder and throws the server's message for an unknown one`() = withMaxim { maxim ->
        assertEquals("Billing", maxim.getFolder("fld-billing").name)
        // An unknown id misses the cache, and the fetch error's message reaches the caller.
        assertServerError("Not found: fld-none") { maxim.getFolder("fld-none") }
    }

    @Test
    fun `fetchPrompt and fetchPromptChain give the server's data`() = withMaxim { maxim ->
        assertEquals(listOf(1, 2), maxim.fetchPrompt("prm-greeting").versions.map { it.version })
        assertEquals("fld-billing", maxim.fetchPromptChain("chn-triage").folderId)
        assertServerError("Not found: chn-none") { maxim.fetchPromptChain("chn-none") }
    }

    @Test
    fun `cachePrompt and cachePromptChain are read back from the cache`() = withMaxim { maxim ->
        maxim.awaitSyncBeforePrompt()
        val prompt = maxim.fetchPrompt("prm-greeting")
        maxim.cachePrompt("own:prompt", prompt)
        assertEquals(prompt, maxim.promptFromCache("own:prompt"))
        val chain = maxim.fetchPromptChain("chn-triage")
        maxim.cachePromptChain("own:chain", chain)
        assertEquals(chain, maxim.promptChainFromCache("own:chain"))
        assertNull(maxim.promptFromCache("own:never-set"))
        // Two threads write 5000 keys each, c0-… and c1-…, at the same time. A count of 10000 keys
        // starting with c shows that no write was lost, since no synced key and no own key starts
        // with c.
        List(2) { t -> thread { runBlocking { repeat(5000) { maxim.cache.set("c$t-$it", "") } } } }.forEach { it.join() }
        assertEquals(10000, maxim.cache.getAllKeys().count { it[0] == 'c' })
    }

    @Test
    fun `addDatasetEntries sends every entry`() = withMaxim { maxim ->
        maxim.addDatasetEntries("ds-greetings", listOf(DatasetEntry("Hi, I am Ada.", "Hello Ada!"), DatasetEntry("Bye")))
        assertPrinted("""datasets ds-greetings: {"input": "Hi, I am Ada.", "expectedOutput": "Hello Ada!"}""")
        // The second entry is expected to have no expectedOutput key, because maximJson leaves out
        // properties equal to their null default.
        assertPrinted("""datasets ds-greetings: {"input": "Bye"}""")
        assertServerError("Not found: ds-none") { maxim.addDatasetEntries("ds-none", listOf(DatasetEntry("x"))) }
    }

    @Test
    fun `cleanup sends the logger's commit logs`() = withMaxim { maxim ->
        val logger = maxim.logger(LoggerConfig("repo-support"))
        val reply = Message("assistant", Text("Hi"))
        val result = ChatCompletionResult("g1", "chat.completion", 1, "m", listOf(ChatCompletionChoice(0, reply)), Usage(1, 1, 2))
        logger.log(CommitLog(Entity.GENERATION, "g1", "result", result))
        logger.log(CommitLog(Entity.TOOL_CALL, "call-1", "end", null))
        // Called inside the block so the lines below can be awaited. withMaxim calls cleanup once
        // more afterwards.
        maxim.cleanup()
        // No finish_reason appears because the choice's null default is not encoded.
        assertPrinted("logRepositories repo-support: GENERATION{id=g1,action=result,data={\"id\":\"g1\",\"object\":" +
            "\"chat.completion\",\"created\":1,\"model\":\"m\",\"choices\":[{\"index\":0,\"message\":{\"role\":" +
            "\"assistant\",\"content\":\"Hi\"}}],\"usage\":{\"prompt_tokens\":1,\"completion_tokens\":1,\"total_tokens\":2}}}")
        assertPrinted("logRepositories repo-support: TOOL_CALL{id=call-1,action=end,data={}}")
        // The repository check runs before any Logger is made, so nothing is registered.
        assertServerError("Log repository not found: repo-none") { maxim.logger(LoggerConfig("repo-none")) }
    }
}
