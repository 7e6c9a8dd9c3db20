package ai.dravofen.sdk

import ai.dravofen.sdk.models.RuleGroupType
import kotlinx.serialization.Serializable

/**
 * Pairs an identifier with a rule group query.
 * @property id The identifier
 * @property query The rule group query
 */
@Serializable
data class QueryObject(
    val id: String,
    val query: RuleGroupType,
)
