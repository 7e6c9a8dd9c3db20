package ai.dravofen.sdk.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Picks the subtype from the JSON content, not a class discriminator; a non-object element makes
 * jsonObject throw.
 */
object RuleSerializer : JsonContentPolymorphicSerializer<Rule>(Rule::class) {
    // Objects carrying a "rules" key are rule groups; everything else is a single rule.
    override fun selectDeserializer(
        element: JsonElement
    ): KSerializer<out Rule> =
            if (element.jsonObject.containsKey("rules")) RuleGroupType.serializer()
            else RuleType.serializer()
}
