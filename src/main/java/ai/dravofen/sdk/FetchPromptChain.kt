package ai.dravofen.sdk

import ai.dravofen.sdk.apis.MaximAPI
import ai.dravofen.sdk.models.PromptChainWithVersionsAndRules

/** Fetches the prompt-chain with its version and rules from the API by the prompt-chain ID. */
suspend fun Maxim.fetchPromptChain(id: String): PromptChainWithVersionsAndRules =
    MaximAPI.getPromptChain(baseUrl, apiKey, id)
