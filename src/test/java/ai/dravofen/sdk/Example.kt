/*
 * Walks the SDK once from end to end. It builds a client, waits for its sync, and prints cached
 * and fetched prompts and folders. Then it adds dataset entries, queues one generation log and
 * sends it on cleanup.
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
import ai.dravofen.sdk.models.MessageContent
import kotlinx.coroutines.runBlocking

/** Example against the stub API server: args are its URL and API key. */
fun main(args: Array<String>) = runBlocking {
    val maxim = Maxim(apiKey = args[1], baseUrl = args[0])
    maxim.awaitSyncBeforePrompt()
    maxim.awaitFoldersFromCache().forEach { println("folder: $it") }
    // Cache reads take the prefixed key, while fetchPrompt below takes the bare id.
    println("synced prompt: ${maxim.promptFromCache("prompt:prm-greeting")}")
    println("synced prompt chain: ${maxim.promptChainFromCache("promptChain:chn-triage")}")
    println("fetched prompt: ${maxim.fetchPrompt("prm-greeting")}")
    println("getFolder: ${maxim.getFolder("fld-billing")}")

    maxim.addDatasetEntries("ds-greetings", listOf(DatasetEntry("Hi, I am Ada.", "Hello Ada!"), DatasetEntry("Hi, I am Alan.")))
    val reply = Message("assistant", MessageContent.Text("Hello Ada!"))
    // The usage totals add up: 12 prompt tokens plus 3 completion tokens give 15.
    val result = ChatCompletionResult("gen-1", "chat.completion", 1714557600, "gpt-4o",
        listOf(ChatCompletionChoice(0, reply, "stop")), Usage(12, 3, 15))
    // logger throws if the repository is missing; the log is only queued until cleanup.
    maxim.logger(LoggerConfig("repo-support")).log(CommitLog(Entity.GENERATION, "gen-1", "result", result))
    maxim.cleanup()
}
