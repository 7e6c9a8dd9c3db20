package ai.dravofen.sdk.models

/**
 * A deployment rule: a single [RuleType] or a [RuleGroupType]; [RuleSerializer] tells them apart.
 */
sealed class Rule
