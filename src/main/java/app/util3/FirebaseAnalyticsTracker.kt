/*
 * Forwards app statistics events to Firebase Analytics: generic key-and-map events become events
 * with string parameters, and the music-list choice is logged as its own named event.
 */
package app.util3

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import club.dratenia.mgvoice.AppApplication
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashMap
import stat.StatReporter

class FirebaseAnalyticsTracker(application: AppApplication) : StatReporter() {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(application)

    override fun trackEvent(context: Context?, key: String, map: HashMap<*, *>) {
        val bundle = Bundle()
        // Each key and value is cast to String, so a map holding any other type throws
        // ClassCastException before anything is logged.
        map.forEach { (mapKey, mapValue) ->
            bundle.putString(mapKey as String, mapValue as String)
        }
        firebaseAnalytics.logEvent(key, bundle)
    }

    override fun trackChooseMusicList(context: Context?, value: String) {
        val event = bundleOf("content" to value)
        firebaseAnalytics.logEvent("torririx_chooseMusicList", event)
    }
}
