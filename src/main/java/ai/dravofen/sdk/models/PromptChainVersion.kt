package ai.dravofen.sdk.models

import kotlinx.serialization.Serializable

/**
 * One version of a prompt chain.
 */
@Serializable
data class PromptChainVersion(
    val id: String,
    val version: Int,
    val promptChainId: String,
)
