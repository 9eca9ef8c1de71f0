package club.dratenia.mgvoice.family.create

import club.dratenia.mgvoice.core.stat.api.SalamStatManager

/**
 * The create-family pages' click events, reported through the app's stat manager.
 */
object AnalyticsEvent {

    fun event(eventId: String, params: Map<String, Any>) {
        SalamStatManager.getInstance().statEvent(eventId, params)
    }

    /**
     * Counted events carry their parameters in ED.
     */
    fun eventCountAggregating(eventId: String, ED: Map<String, Any>) {
        SalamStatManager.getInstance().statEvent(eventId, ED)
    }
}
