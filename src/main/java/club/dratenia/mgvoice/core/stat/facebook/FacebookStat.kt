/*
 * Sends app statistics to the Facebook App Events logger and mirrors every event to
 * TorririxStatReporter. Events are handed off to a background task, while user events are either
 * set as the Facebook user ID or logged directly.
 */
package club.dratenia.mgvoice.core.stat.facebook

import club.dratenia.mgvoice.core.stat.api.DefaultIStat
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter

import app.bundle.toBundle

import app.common.context.AppContextHolder

import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior

import androidx.core.os.bundleOf

import app.stats.StatEventTask

import com.facebook.appevents.AppEventsLogger

import java.util.concurrent.Executors

class FacebookStat(): DefaultIStat() {

    companion object {
        /**
         * Single worker thread shared by every instance, so submitted events run one at a time in
         * submission order, off the caller's thread.
         */
        private val executor = Executors.newFixedThreadPool(1)
    }

    /**
     * Property initializers and init blocks run in declaration order, so the SDK is initialized
     * before eventLogger below is created from it.
     */
    init {
        FacebookSdk.sdkInitialize(AppContextHolder.getAppContext())
        AppEventsLogger.activateApp(AppContextHolder.getApplication(), null)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    }

    private val eventLogger = AppEventsLogger.newLogger(AppContextHolder.getAppContext())

    override fun statEvent(eventId: String, map: Map<String, Any?>) {
        val bundle = map.toBundle()
        // Takes the first key present in the order checked, so for {"torririx_coinNum_var": "12",
        // "torririx_time_var": 30} the sum is 12.0. If the chosen value does not parse, for
        // example "abc", the result is null and later keys are not tried.
        val valToSum: Double? =
            if (bundle.containsKey("torririx_value")) {
                try {
                    bundle.get("torririx_value")?.toString()?.toDouble()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    null
                }
            } else if (bundle.containsKey("torririx_coinNum_var") ) {
                try {
                    bundle.get("torririx_coinNum_var")?.toString()?.toDouble()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    null
                }
            } else if (bundle.containsKey("torririx_coinNum_var") ) {
                try {
                    bundle.get("torririx_coinNum_var")?.toString()?.toDouble()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    null
                }
            } else if (bundle.containsKey("torririx_time_var") ) {
                try {
                    bundle.get("torririx_time_var")?.toString()?.toDouble()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    null
                }
            } else if (bundle.containsKey("torririx_paySum_var") ) {
                try {
                    bundle.get("torririx_paySum_var")?.toString()?.toDouble()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        executor.submit(StatEventTask(valToSum, eventLogger, eventId, bundle))
        // The original map, not the Bundle, is forwarded, so the Torririx report gets the event
        // whether or not a sum was found.
        TorririxStatReporter.report(AppContextHolder.getAppContext(), eventId, map)
    }

    override fun statUserEvent(eventId: String, value: String) {
        // Matched case-insensitively, so "TORRIRIX_USER_ID" also sets the user ID. Any other id is
        // logged as an event whose only parameter is keyed by the event id itself.
        if ("torririx_user_id".equals(eventId, ignoreCase = true)) {
            AppEventsLogger.setUserID(value)
        } else {
            val bundle = bundleOf(eventId to value)
            eventLogger.logEvent(eventId, bundle)
        }
    }
}
