/*
 * Turns SDK calls into HTTP requests on one shared Ktor CIO client. GETs go to /api/<kind> with an
 * optional id query parameter, and POSTs send a ready-made string body along with the id. Replies
 * are decoded with maximJson into envelopes holding data and error, and unwrap reduces these to
 * the value or an exception, so callers see either models or a thrown message, never the envelope.
 * doesLogRepositoryExist is the only call judged by status code.
 */
package ai.dravofen.sdk.apis

import ai.dravofen.sdk.models.DatasetEntry
import ai.dravofen.sdk.models.Error
import ai.dravofen.sdk.models.Folder
import ai.dravofen.sdk.models.MaximApiPromptChainResponse
import ai.dravofen.sdk.models.MaximApiPromptChainsResponse
import ai.dravofen.sdk.models.MaximApiPromptResponse
import ai.dravofen.sdk.models.MaximApiPromptsResponse
import ai.dravofen.sdk.models.MaximFolderResponse
import ai.dravofen.sdk.models.MaximFoldersResponse
import ai.dravofen.sdk.models.PromptChainWithVersionAndRulesAndId
import ai.dravofen.sdk.models.PromptChainWithVersionsAndRules
import ai.dravofen.sdk.models.PromptVersionsAndRules
import ai.dravofen.sdk.models.PromptWithVersionsAndRules
import ai.dravofen.sdk.models.maximJson
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.Serializable

/**
 * Calls the platform's HTTP API. The API key goes in the x-api-key header; an error body or a
 * response without data becomes an IllegalStateException carrying the message.
 */
object MaximAPI {
    private val client = HttpClient(CIO) {
        install(HttpTimeout, TimeoutConfigBlock)
        // body<T>() decodes with maximJson, so unknown keys are skipped and MessageContent uses
        // its contextual serializer.
        install(ContentNegotiation) { json(maximJson) }
    }

    /**
     * Only the error field is read from POST replies; any other field is skipped as an unknown
     * key.
     */
    @Serializable
    private data class MaximApiResponse(val error: Error? = null)

    /**
     * The path is appended to baseUrl as is. With id fld-billing the request ends in
     * /api/folders?id=fld-billing; with a null id it has no query string.
     */
    private suspend fun get(baseUrl: String, apiKey: String, path: String, id: String? = null) =
        client.get(baseUrl + path) {
            header("x-api-key", apiKey)
            id?.let { parameter("id", it) }
        }

    private suspend fun post(baseUrl: String, apiKey: String, path: String, id: String, body: String, type: ContentType) {
        val response = client.post(baseUrl + path) {
            header("x-api-key", apiKey)
            parameter("id", id)
            contentType(type)
            setBody(body)
        }
        // The HTTP status isn't checked here. Only an error in the body throws, and a reply
        // without one returns normally.
        response.body<MaximApiResponse>().error?.let { throw IllegalStateException(it.message) }
    }

    /**
     * An error wins even when data is present. With neither, checkNotNull throws "No data in
     * response".
     */
    private fun <T> unwrap(data: T?, error: Error?): T {
        if (error != null) throw IllegalStateException(error.message)
        return checkNotNull(data) { "No data in response" }
    }

    /**
     * Single-item calls pass the id and get back a model without its own id. List calls pass no id
     * and get models that carry their ids, which Maxim turns into cache keys.
     */
    suspend fun getPrompt(baseUrl: String, apiKey: String, id: String): PromptVersionsAndRules =
        get(baseUrl, apiKey, "/api/prompts", id).body<MaximApiPromptResponse>().let { unwrap(it.data, it.error) }

    suspend fun getPrompts(baseUrl: String, apiKey: String): List<PromptWithVersionsAndRules> =
        get(baseUrl, apiKey, "/api/prompts").body<MaximApiPromptsResponse>().let { unwrap(it.data, it.error) }

    suspend fun getPromptChain(baseUrl: String, apiKey: String, id: String): PromptChainWithVersionsAndRules =
        get(baseUrl, apiKey, "/api/prompt-chains", id).body<MaximApiPromptChainResponse>().let { unwrap(it.data, it.error) }

    suspend fun getPromptChains(baseUrl: String, apiKey: String): List<PromptChainWithVersionAndRulesAndId> =
        get(baseUrl, apiKey, "/api/prompt-chains").body<MaximApiPromptChainsResponse>().let { unwrap(it.data, it.error) }

    suspend fun getFolder(baseUrl: String, apiKey: String, id: String): Folder =
        get(baseUrl, apiKey, "/api/folders", id).body<MaximFolderResponse>().let { unwrap(it.data, it.error) }

    suspend fun getFolders(baseUrl: String, apiKey: String): List<Folder> =
        get(baseUrl, apiKey, "/api/folders").body<MaximFoldersResponse>().let { unwrap(it.data, it.error) }

    /**
     * Any 2xx status means true, and the body is ignored. Any other status gives false, whatever
     * its cause.
     */
    suspend fun doesLogRepositoryExist(baseUrl: String, apiKey: String, id: String): Boolean =
        get(baseUrl, apiKey, "/api/log-repositories", id).status.isSuccess()

    /**
     * The entries travel as one JSON array, with the dataset id as the id parameter.
     */
    suspend fun addDatasetEntries(baseUrl: String, apiKey: String, datasetId: String, entries: List<DatasetEntry>) =
        post(baseUrl, apiKey, "/api/datasets/entries", datasetId, maximJson.encodeToString(entries), ContentType.Application.Json)

    /**
     * lines is sent as text/plain exactly as given; Logger joins one serialized log per line.
     */
    suspend fun pushLogs(baseUrl: String, apiKey: String, id: String, lines: String) =
        post(baseUrl, apiKey, "/api/logs", id, lines, ContentType.Text.Plain)
}
