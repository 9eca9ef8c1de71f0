/*
 * Builds request parameters whose only key, report_info, holds a JSON string that nests the room
 * id and first-frame cost time under videoFrame.
 */
package club.dratenia.mgvoice.ovo.call.model

import org.json.JSONObject

fun reportParams(roomId: String, firstVideoFrameCostTime: Float): Map<String, String> {
    // Example: roomId "r1" and cost 1.5 give report_info =
    // {"videoFrame":{"roomId":"r1","firstVideoFrameCostTime":1.5}}.
    return mapOf(
        "report_info" to JSONObject(
            mapOf(
                "videoFrame" to mapOf(
                    "roomId" to roomId,
                    "firstVideoFrameCostTime" to firstVideoFrameCostTime
                )
            )
        ).toString()
    )
}
