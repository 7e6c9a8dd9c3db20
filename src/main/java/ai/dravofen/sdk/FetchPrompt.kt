package ai.dravofen.sdk

import ai.dravofen.sdk.apis.MaximAPI
import ai.dravofen.sdk.models.PromptVersionsAndRules

/** Fetches a prompt's versions and rules from the API by prompt ID. */
suspend fun Maxim.fetchPrompt(id: String): PromptVersionsAndRules =
    MaximAPI.getPrompt(baseUrl, apiKey, id)
