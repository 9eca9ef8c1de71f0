/*
 * Drops app events whose names the fetched app settings mark as deprecated. loadDeprecatedEvents
 * parses the restrictive data setting JSON into the shared deprecatedEventNames set and
 * deprecatedParams list. filterDeprecatedEvents then removes matching events from a batch in
 * place, but only once enabled is true. Both methods return early while CrashShieldHandler reports
 * the object as crashing, and they catch errors instead of throwing them to the caller.
 */
package app.analytics.filter

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.FacebookSdk
import org.json.JSONObject
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.appevents.AppEvent

internal object DeprecatedEventFilter {
    /**
     * Event names to drop, matched exactly against AppEvent.name.
     */
    val deprecatedEventNames: MutableSet<String?> = HashSet()
    /**
     * Deprecated parameter names for each event not flagged as deprecated; cleared at the start of
     * each successful parse.
     */
    val deprecatedParams: MutableList<DeprecatedEventEntry> = ArrayList()
    /**
     * While false, filterDeprecatedEvents leaves batches untouched.
     */
    var enabled = false

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent?>) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            if (!enabled) {
                return
            }

            // Removing through the iterator avoids a ConcurrentModificationException while
            // deleting during the walk.
            val it = events.iterator()
            while (it.hasNext()) {
                val event = it.next()
                if (deprecatedEventNames.contains(event!!.name)) {
                    it.remove()
                }
            }
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, DeprecatedEventFilter::class.java)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }

        try {
            val settings: FetchedAppSettings? = FetchedAppSettingsManager
                .queryAppSettings(FacebookSdk.getApplicationId(), false)
            if (settings == null) {
                return
            }

            val json = settings.restrictiveDataSetting
            // A missing or empty setting keeps whatever was loaded before.
            if (json == null || json.length <= 0) {
                return
            }

            val jsonObject = JSONObject(json)
            deprecatedParams.clear()

            val eventNames = jsonObject.keys()
            while (eventNames.hasNext()) {
                val eventName = eventNames.next()
                val eventJsonObject = jsonObject.getJSONObject(eventName)
                if (eventJsonObject == null) {
                    continue
                }

                // Example: {"e1":{"is_deprecated_event":true},"e2":{"deprecated_param":["p"]}}
                // adds e1 to the name set and an entry for e2 with params [p].
                if (eventJsonObject.optBoolean("is_deprecated_event")) {
                    deprecatedEventNames.add(eventName)
                    continue
                }

                val obj = eventJsonObject.optJSONArray("deprecated_param")
                val deprecatedParamEntries = DeprecatedEventEntry()
                deprecatedParamEntries.eventName = eventName
                deprecatedParamEntries.paramNames = ArrayList()
                if (obj != null) {
                    deprecatedParamEntries.paramNames = ArrayList(Utility.convertJSONArrayToList(obj))
                }
                deprecatedParams.add(deprecatedParamEntries)
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }
    }

    class DeprecatedEventEntry {
        var eventName: String? = null
        var paramNames: ArrayList<String>? = null
    }
}
