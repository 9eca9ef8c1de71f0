/*
 * Handles "/ovo/invite" by looking up the user named by the URI's user_id query parameter in
 * UserCache and dialing that user through OvoManager with the string "invite".
 */
package app.deeplink

import club.dratenia.mgvoice.core.arouter.provider.ovo.OvoManager

import com.alibaba.android.arouter.facade.Postcard

import app.chat.user.UserCache

import app.route.interceptor.RouteInterceptor
import app.route.interceptor.InterceptorChain

class OvoInviteHandler : RouteInterceptor {

    override fun process(chain: InterceptorChain) {
        val postcard = chain.postcard
        val path = RouteInterceptor.PostcardUtils.trimPath(postcard)
        if (path == "/ovo/invite") {
            // When the URI is null or the cache returns no user for user_id, nothing is dialed.
            val user = postcard.uri?.let { UserCache.getCachedUser(it.getQueryParameter("user_id")) }
            user?.let {
                OvoManager.dial(user = it, "invite")
            }
        }
    }

    companion object {
        @JvmField
        val paths =
            arrayOf(
                "/ovo/invite"
            )
    }

    override fun matches(postcard: Postcard): Boolean =
        paths.contains(RouteInterceptor.PostcardUtils.trimPath(postcard))
}
