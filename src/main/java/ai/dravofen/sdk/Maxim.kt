/*
 * Holds prompts, prompt chains and folders from the API in a string-valued cache as maximJson
 * text, and reads them back as typed models. The constructor blocks only until launchSync returns,
 * and hands it a private IO scope whose coroutines outlive that call. Later, cleanup passes each
 * logger made by logger() to cleanupLogger, then cancels that scope. Every cache key carries a
 * kind prefix, which the allFromCache readers rely on to tell the kinds apart.
 */
package ai.dravofen.sdk

import ai.dravofen.sdk.apis.MaximAPI
import ai.dravofen.sdk.cache.MaximCache
import ai.dravofen.sdk.cache.MaximInMemoryCache
import ai.dravofen.sdk.logger.Logger
import ai.dravofen.sdk.logger.LoggerConfig
import ai.dravofen.sdk.models.DatasetEntry
import ai.dravofen.sdk.models.Folder
import ai.dravofen.sdk.models.PromptChainWithVersionsAndRules
import ai.dravofen.sdk.models.PromptVersionsAndRules
import ai.dravofen.sdk.models.maximJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

/**
 * Client of the platform's API. Construction starts a sync of prompts, prompt chains and folders
 * into [cache], under the keys "prompt:<id>", "promptChain:<id>" and "folder:<id>".
 */
class Maxim(
    internal val apiKey: String,
    internal val baseUrl: String,
    internal val cache: MaximCache = MaximInMemoryCache(),
) {
    internal var sync: Deferred<Unit>? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other children. Nothing new
     * can run here once cleanup has cancelled it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val loggers = mutableListOf<Logger>()

    init {
        // runBlocking lets the non-suspending constructor call the suspending launchSync, and it
        // waits for that call to return.
        runBlocking { launchSync(scope) }
    }

    /**
     * The order is prompts, then chains, then syncEntitiesStep. The first API call that throws an
     * IllegalStateException stops all later steps.
     */
    internal suspend fun syncEntities() {
        syncPrompts()
        // The chain's id moves into the key and is dropped from the stored value, e.g. chain
        // chn-triage is stored at promptChain:chn-triage.
        MaximAPI.getPromptChains(baseUrl, apiKey).forEach {
            cachePromptChain(
                "promptChain:${it.promptChainId}",
                PromptChainWithVersionsAndRules(it.folderId, it.rules, it.versions, it.fallbackVersion),
            )
        }
        syncEntitiesStep(this)
    }

    internal suspend fun syncPrompts() = MaximAPI.getPrompts(baseUrl, apiKey).forEach {
        cachePrompt("prompt:${it.promptId}", PromptVersionsAndRules(it.folderId, it.rules, it.versions, it.fallbackVersion))
    }

    internal suspend fun syncFolders() = MaximAPI.getFolders(baseUrl, apiKey).forEach { cacheFolder("folder:${it.id}", it) }

    /**
     * A missing key gives null. A stored string that doesn't decode as T throws.
     */
    private suspend inline fun <reified T> fromCache(key: String): T? =
        cache.get(key)?.let { maximJson.decodeFromString<T>(it) }

    /**
     * The colon keeps the kinds apart: promptChain:chn-triage does not start with prompt:, so
     * allFromCache("prompt") skips it. Keys that are gone by the time of the get are dropped by
     * mapNotNull.
     */
    private suspend inline fun <reified T> allFromCache(kind: String): List<T> =
        cache.getAllKeys().filter { it.startsWith("$kind:") }.mapNotNull { fromCache<T>(it) }

    internal suspend fun getPromptFromCache(key: String): PromptVersionsAndRules? = fromCache(key)

    internal suspend fun getAllPromptsFromCache(): List<PromptVersionsAndRules> = allFromCache("prompt")

    internal suspend fun getPromptChainFromCache(key: String): PromptChainWithVersionsAndRules? = fromCache(key)

    internal suspend fun getAllPromptChainsFromCache(): List<PromptChainWithVersionsAndRules> = allFromCache("promptChain")

    internal suspend fun getFolderFromCache(key: String): Folder? = fromCache(key)

    internal suspend fun getAllFoldersFromCache(): List<Folder> = allFromCache("folder")

    /** The folder [id]: from the synced cache, else fetched from the API and cached. */
    suspend fun getFolder(id: String): Folder {
        awaitSyncBeforeFolders()
        // On a miss, the fetched folder is cached under the same key. If fetchFolder throws,
        // nothing is cached.
        return folderFromCacheLookup("folder:$id") ?: fetchFolder(id).also { cacheFolder("folder:$id", it) }
    }

    suspend fun addDatasetEntries(datasetId: String, entries: List<DatasetEntry>) = storeDatasetEntries(datasetId, entries)

    /** A logger for the log repository in [config]; throws when the repository doesn't exist. */
    suspend fun logger(config: LoggerConfig): Logger {
        check(MaximAPI.doesLogRepositoryExist(baseUrl, apiKey, config.id)) { "Log repository not found: ${config.id}" }
        // Each call makes and registers a new Logger, even for an id that was used before.
        return Logger(baseUrl, apiKey, config).also { loggers.add(it) }
    }

    /** Sends each logger's queued logs and stops the sync. */
    fun cleanup() {
        loggers.forEach(::cleanupLogger)
        scope.cancel()
    }
}
