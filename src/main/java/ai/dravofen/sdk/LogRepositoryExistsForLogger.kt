/*
 * Asks MaximAPI, with this instance's base URL and API key, whether the config's log repository
 * exists.
 */
package ai.dravofen.sdk

import ai.dravofen.sdk.apis.MaximAPI
import ai.dravofen.sdk.logger.LoggerConfig

private suspend fun Maxim.logRepositoryExistsForLogger(config: LoggerConfig): Boolean {
    return MaximAPI.doesLogRepositoryExist(baseUrl, apiKey, config.id)
}
