/*
 * Passes each event's id and map straight to TorririxStatReporter with the application context;
 * user events are dropped.
 */
package club.dratenia.mgvoice.core.stat.torririx

import club.dratenia.mgvoice.core.stat.api.DefaultIStat

import app.common.context.AppContextHolder

class TorririxStat() :DefaultIStat(){
    override fun statEvent(eventId: String, map: Map<String, Any?>) {
        TorririxStatReporter.report(AppContextHolder.getAppContext(), eventId, map)
    }

    override fun statUserEvent(eventId: String, value: String) {

    }
}
