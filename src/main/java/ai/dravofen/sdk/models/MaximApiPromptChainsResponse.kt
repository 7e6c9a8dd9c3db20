/*
 * Serializable prompt-chains reply whose missing data decodes to an empty list and missing error
 * to null.
 */
package ai.dravofen.sdk.models

import kotlinx.serialization.Serializable

@Serializable
data class MaximApiPromptChainsResponse(
    val data: List<PromptChainWithVersionAndRulesAndId> = emptyList(),
    val error: Error? = null,
)
