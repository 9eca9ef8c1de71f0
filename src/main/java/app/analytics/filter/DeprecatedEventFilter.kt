package app.analytics.filter

import guard.ReflectionGuard
import app.util.observable.ApplicationHolder
import org.json.JSONObject
import config.AppSettingsEntity
import config.AppSettingsRepository
import config.JsonArrayParser
import event.AnalyticsEvent

internal object DeprecatedEventFilter {
    /**
     * loadDeprecatedEvents never clears this set, so names only accumulate across loads.
     * deprecatedParams is rebuilt on each load.
     */
    val deprecatedEventNames: MutableSet<String?> = HashSet()
    val deprecatedParams: MutableList<DeprecatedEventEntry> = ArrayList()
    var enabled = false

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AnalyticsEvent?>) {
        if (ReflectionGuard.isDisabled(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            if (!enabled) {
                return
            }

            val it = events.iterator()
            while (it.hasNext()) {
                val event = it.next()
                // A null element throws here. The catch below then ends the pass, and any later
                // events are left in the list.
                if (deprecatedEventNames.contains(event!!.eventName)) {
                    it.remove()
                }
            }
        } catch (e: Throwable) {
            ReflectionGuard.handleThrowable(e, DeprecatedEventFilter::class.java)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (ReflectionGuard.isDisabled(this)) {
            return
        }

        try {
            val settings: AppSettingsEntity? = AppSettingsRepository
                .getAppSettings(ApplicationHolder.application(), false)
            if (settings == null) {
                return
            }

            val json = settings.deprecatedEventsJson
            // A missing or empty setting keeps the lists from the previous load.
            if (json == null || json.length <= 0) {
                return
            }

            val jsonObject = JSONObject(json)
            // Clearing happens only after the JSON parses, so a parse failure keeps the old
            // entries.
            deprecatedParams.clear()

            val eventNames = jsonObject.keys()
            while (eventNames.hasNext()) {
                val eventName = eventNames.next()
                // A value that is not an object throws and stops loading the remaining events.
                val eventJsonObject = jsonObject.getJSONObject(eventName)
                if (eventJsonObject == null) {
                    continue
                }

                // A fully deprecated event gets no parameter entry.
                if (eventJsonObject.optBoolean("is_deprecated_event")) {
                    deprecatedEventNames.add(eventName)
                    continue
                }

                val obj = eventJsonObject.optJSONArray("deprecated_param")
                val deprecatedParamEntries = DeprecatedEventEntry()
                deprecatedParamEntries.eventName = eventName
                // An event without deprecated_param gets an empty list, not null.
                deprecatedParamEntries.paramNames = ArrayList()
                if (obj != null) {
                    deprecatedParamEntries.paramNames = JsonArrayParser.parseStrings(obj)
                }
                deprecatedParams.add(deprecatedParamEntries)
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            // Exceptions end loading silently. Only other Throwables reach the guard.
            ReflectionGuard.handleThrowable(e, this)
        }
    }

    class DeprecatedEventEntry {
        var eventName: String? = null
        var paramNames: ArrayList<String>? = null
    }
}
