package ai.dravofen.sdk

import ai.dravofen.sdk.apis.MaximAPI
import ai.dravofen.sdk.models.DatasetEntry

/** Persist a batch of dataset entries to the Maxim API. */
internal suspend fun Maxim.storeDatasetEntries(datasetId: String, entries: List<DatasetEntry>) {
    MaximAPI.addDatasetEntries(baseUrl, apiKey, datasetId, entries)
}
