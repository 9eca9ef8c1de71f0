/*
 * Forwards stat calls to Firebase Analytics: each event is logged with its map converted to a
 * Bundle, and each user event becomes a user property named by its event id.
 */
package club.dratenia.mgvoice.core.stat.firebase

import club.dratenia.mgvoice.core.stat.api.DefaultIStat

import com.google.firebase.analytics.FirebaseAnalytics

import app.bundle.toBundle

import app.common.context.AppContextHolder

class FirebaseStat() : DefaultIStat() {
    private val analytics = FirebaseAnalytics.getInstance(AppContextHolder.getAppContext())
    override fun statEvent(eventId: String, map: Map<String, Any?>) {
        analytics.logEvent(eventId, map.toBundle())
    }

    override fun statUserEvent(eventId: String, value: String) {
        analytics.setUserProperty(eventId, value)
    }
}
