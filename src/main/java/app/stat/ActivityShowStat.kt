/*
 * Remembers in memory which entrance and id pairs have been shown, stored as "entrance_id" keys,
 * and sends a show event when one is marked.
 */
package app.stat

import club.dratenia.mgvoice.core.stat.api.SalamStatManager

object ActivityShowStat {

    private val shownActivities by lazy {
        HashSet<String>()
    }

    fun isActivityShown(entrancePosition: String, id: String) = "${entrancePosition}_${id}" in shownActivities

    /**
     * Removes every key with the "entrance_" prefix, e.g. removing "home" drops "home_12".
     */
    fun removeActivityShown(vararg entrancePositions: String) {
        entrancePositions.forEach { entrance ->
            shownActivities.iterator().run {
                while (hasNext()) {
                    if (next().startsWith("${entrance}_")) remove()
                }
            }
        }
    }

    fun markActivityShown(entrancePosition: String, id: String, activityName: String) {
        val event = hashMapOf<String, Any>(
            "torririx_activityName_var" to activityName,
            "torririx_entrancePosition_var" to entrancePosition
        )
        SalamStatManager.getInstance().statEvent("torririx_showActivity", event)
        // Marking twice sends the event twice, while the set keeps a single key.
        shownActivities.add("${entrancePosition}_${id}")
    }
}
