package ai.dravofen.sdk.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One rule: the field it tests, the operator and an untyped value.
 */
@Serializable
@SerialName("rule")
data class RuleType(
    val field: String,
    val operator: String,
    @Serializable(with = AnySerializer::class)
    val value: Any,
) :
        Rule()
