/*
 * Interceptor for the block-user and follow-user HTTP paths. After checking the path and that the
 * postcard and its URI are non-null, process posts a SchemeActionTask with the path, URI and this
 * handler to run on the main thread.
 */
package app.deeplink

import com.alibaba.android.arouter.facade.Postcard

import app.image.EventBus

import app.route.interceptor.RouteInterceptor
import app.route.interceptor.InterceptorChain

class HttpUserActionHandler : RouteInterceptor {

    override fun process(chain: InterceptorChain) {
        val postcard = chain.postcard
        val pathStr = RouteInterceptor.PostcardUtils.trimPath(postcard)
        // The path is checked again here, so a direct call to process still ignores unlisted
        // paths.
        if (paths.contains(pathStr) && postcard != null && postcard.uri != null) {
            EventBus.runOnMainThread(
                SchemeActionTask(
                    pathStr,
                    postcard.uri,
                    this
                )
            )
        }
    }

    companion object {
        @JvmField
        val paths = arrayOf(
            "/http/black_user",
            "/http/follow_user"
        )
    }

    override fun matches(postcard: Postcard): Boolean =
        paths.contains(RouteInterceptor.PostcardUtils.trimPath(postcard))
}
