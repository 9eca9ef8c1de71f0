package club.dratenia.mgvoice.core.stat.facebook

import club.dratenia.mgvoice.core.stat.api.DefaultIStat
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter

import converters.mapToBundle

import app.common.context.AppContextHolder

import app.util.observable.ApplicationHolder
import com.facebook.LoggingBehavior

import extras.BundleFactory

import app.stats.StatEventTask

import appevents.AppEventLogger
import appevents.EventSender
import appevents.SdkRuntime
import appevents.SdkSettings

import java.util.concurrent.Executors

class FacebookStat(): DefaultIStat() {

    companion object {
        private val executor = Executors.newFixedThreadPool(1)
    }

    init {
        ApplicationHolder.initialize(AppContextHolder.getAppContext())
        SdkRuntime.initialize(AppContextHolder.getApplication(), null)
        ApplicationHolder.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    }

    private val eventLogger = AppEventLogger(AppContextHolder.getAppContext())

    override fun statEvent(eventId: String, map: Map<String, Any?>) {
        val bundle = map.mapToBundle()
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
        TorririxStatReporter.report(AppContextHolder.getAppContext(), eventId, map)
    }

    override fun statUserEvent(eventId: String, value: String) {
        if ("torririx_user_id".equals(eventId, ignoreCase = true)) {
            SdkSettings.setUserId(value)
        } else {
            val bundle = BundleFactory.create(eventId, value)
            EventSender.send(bundle)
        }
    }
}
