/*
 * Models a negatable group of nested rules joined by a combinator string.
 */
package ai.dravofen.sdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each nested rule decodes as a group when it has a "rules" key.
 */
@Serializable
@SerialName("ruleGroup")
data class RuleGroupType(
    val not: Boolean,
    val rules: List<@Serializable(with = RuleSerializer::class) Rule>,
    val combinator: String
) :
        Rule()
