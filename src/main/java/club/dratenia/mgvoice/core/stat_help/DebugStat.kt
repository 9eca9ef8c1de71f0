/*
 * A StatReporter that ignores every call and reports itself as disabled, because enable() always
 * returns false.
 */
package club.dratenia.mgvoice.core.stat_help

import stats.StatReporter

class DebugStat(): StatReporter{
    override fun statEvent(eventId: String, map: Map<String, Any?>) {

    }

    override fun statUserEvent(eventId: String, value: String) {

    }

    override fun enable(): Boolean {
        return false
    }
}
