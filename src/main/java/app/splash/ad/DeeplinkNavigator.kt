/*
 * Opens the "/home/tab" route with the ad's deeplink as the "click_ad_deeplink" extra, and
 * SplashAdCallback receives the navigation result.
 */
package app.splash.ad

import club.dratenia.mgvoice.splash.SplashActivity
import app.about.handlers.RouteHelper
import kotlin.jvm.internal.Ref

/**
 * 开屏广告深链路由导航
 */
class DeeplinkNavigator(
    private val ref: Ref.ObjectRef<String>,
    private val activity: SplashActivity
) : Runnable {
    override fun run() {
        val postcard = RouteHelper.buildPostcard("/home/tab")
            .withString("click_ad_deeplink", ref.element)
        postcard.navigation(activity, SplashAdCallback(activity))
    }
}
