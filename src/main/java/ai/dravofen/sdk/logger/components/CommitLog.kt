/*
 * Formats an action on an entity as one text line, with its data encoded as JSON via maximJson.
 */
package ai.dravofen.sdk.logger.components

import ai.dravofen.sdk.models.AnySerializer
import ai.dravofen.sdk.models.maximJson

class CommitLog(val entity: Entity, val entityId: String, val action: String, val data: Any?) {

    fun serialize(): String {
        // A null payload is encoded as an empty map instead of null.
        val jsonData = maximJson.encodeToString(AnySerializer, data ?: emptyMap<String, Any>())
        return "${this.entity}{id=${this.entityId},action=${this.action},data=${jsonData}}"
    }
}
