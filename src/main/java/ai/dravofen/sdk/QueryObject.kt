package ai.dravofen.sdk

import ai.dravofen.sdk.models.RuleGroupType

/**
 * Pairs an identifier with a rule group query.
 * @property id The identifier
 * @property query The rule group query
 */
data class QueryObject(
    val id: String,
    val query: RuleGroupType,
)
