/*
 * Handles the "/adjust/activity" deep link as a route interceptor: matches accepts postcards whose
 * trimmed path is in paths, and process acts only when the URI's "key" query parameter is
 * "recall". That case runs on a background coroutine. The coroutine either sends a logged-out user
 * to login, or makes the recall request and routes any deep link it returns through
 * DeeplinkRouter.
 */
package app.deeplink

import android.net.Uri

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

import com.alibaba.android.arouter.facade.Postcard

import app.lifecycle.ForegroundTracker
import f5.DeeplinkRouter
import app.net.recallRequest
import app.common.withHttpResultContext
import app.about.handlers.RouteNavigator
import app.support.UriHolder
import app.route.interceptor.RouteInterceptor
import app.route.interceptor.InterceptorChain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdjustActivityHandler : RouteInterceptor {

    override fun process(chain: InterceptorChain) {
        val key = chain.postcard.uri.getQueryParameter("key")
        when (key) {
            "recall" -> {
                GlobalScope.launch(Dispatchers.Default) {
                    if (!UserCenterManager.isLogin()) {
                        // A logged-out user has the incoming URI stored in UriHolder before login
                        // opens, and the recall request is skipped.
                        UriHolder.uri = chain.postcard.uri
                        RouteNavigator.navigate("/login/main")
                        return@launch
                    }
                    // The home tab opens only when no activity is current; the request below runs
                    // either way.
                    if (ForegroundTracker.getInstance().getCurrentActivity() == null) {
                        RouteNavigator.navigate("/home/tab")
                    }

                    // 获取回流逻辑且跳转
                    val result = withHttpResultContext { recallRequest() }
                    val deeplinkStr = result.data?.deepLink
                    var deeplinkUri: Uri? = null
                    // A null deepLink or a parse exception leaves deeplinkUri null, so nothing is
                    // routed.
                    try {
                        if (deeplinkStr != null) {
                            deeplinkUri = Uri.parse(deeplinkStr)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (deeplinkUri != null) {
                        DeeplinkRouter.route(deeplinkUri)
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val paths = arrayOf(
            "/adjust/activity"
        )
    }

    override fun matches(postcard: Postcard): Boolean =
        paths.contains(RouteInterceptor.PostcardUtils.trimPath(postcard))
}
