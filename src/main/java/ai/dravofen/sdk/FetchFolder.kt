package ai.dravofen.sdk

import ai.dravofen.sdk.apis.MaximAPI
import ai.dravofen.sdk.models.Folder

/** Fetch a folder from the Maxim API. */
internal suspend fun Maxim.fetchFolder(id: String): Folder {
    return MaximAPI.getFolder(baseUrl, apiKey, id)
}
