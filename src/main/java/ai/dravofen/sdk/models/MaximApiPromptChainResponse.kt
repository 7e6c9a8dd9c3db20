package ai.dravofen.sdk.models

import kotlinx.serialization.Serializable

/**
 * Response from the prompt-chain endpoint for one chain; a missing data field decodes to null.
 */
@Serializable
data class MaximApiPromptChainResponse(
    val data: PromptChainWithVersionsAndRules? = null,
    val error: Error? = null,
)
