/*
 * Wraps a room activity tip whose priority is always the constant 80.
 */
package app.room2

import club.dratenia.mgvoice.core.model.RoomActivityTip

class ActivityTipItem(val activityTip: RoomActivityTip) : Prioritized {

    override fun getPriority(): Int {
        return 80
    }

}
