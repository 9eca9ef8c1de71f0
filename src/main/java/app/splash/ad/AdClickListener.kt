/*
 * Handles a tap on the splash ad: it first passes the countdown job to cancelActiveJob, then
 * records an enterActivity stat with the ad title (or "" if the title is null or empty) and the
 * position "splash". Only when the ad has a deeplink does it report a banner click and post a
 * DeeplinkNavigator to the window's decor view.
 */
package app.splash.ad

import android.view.View
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.splash.SplashActivity
import club.dratenia.mgvoice.splash.ad.SplashAdModel
import app.chat.view.cancelActiveJob
import app.image.StringFormatter
import app.net.TraceReporter
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * 开屏广告点击监听
 */
class AdClickListener(
    private val job: Job,
    private val activity: SplashActivity,
    private val model: SplashAdModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activeJob = job
        // The countdown job is handled before any navigation starts.
        activeJob.cancelActiveJob()
        val splashAdModel = model
        val name = if (splashAdModel.title?.isNotEmpty() == true) splashAdModel.title!! else ""
        val splashActivity = activity
        val params = hashMapOf<String, Any>(
            "torririx_activityName_var" to name,
            "torririx_entrancePosition_var" to "splash"
        )
        SalamStatManager.getInstance().statEvent("torririx_enterActivity", params)
        if (!StringFormatter.isEmpty(splashAdModel.deeplink)) {
            TraceReporter.tabIds
            TraceReporter.reportBannerClick(splashAdModel.id, 99)
            val deeplink = splashAdModel.deeplink
            if (deeplink != null) {
                val ref = Ref.ObjectRef<String>()
                ref.element = deeplink
                val isRoomLink = ref.element.contains("/room/room", false)
                if (isRoomLink) {
                    ref.element += if (ref.element.contains("?", false)) "&from=splashAd" else "?from=splashAd"
                }
                // The link goes in an ObjectRef that DeeplinkNavigator reads, and navigation runs
                // in a later pass of the main thread's message loop, not inside this click
                // callback.
                splashActivity.getWindow().getDecorView().post(DeeplinkNavigator(ref, splashActivity))
            }
        }
    }
}
