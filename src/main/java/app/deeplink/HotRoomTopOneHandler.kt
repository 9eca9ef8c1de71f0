/*
 * Handles "/core/hot_room_top_one" by showing a ClickLoadingFindRoomDialog on the current
 * foreground activity. matches accepts only that trimmed path, and process checks it again before
 * acting.
 */
package app.deeplink

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import club.dratenia.mgvoice.core.arouter.interceptor.room.ClickLoadingFindRoomDialog

import com.alibaba.android.arouter.facade.Postcard

import app.lifecycle.ForegroundTracker

import app.route.interceptor.RouteInterceptor
import app.route.interceptor.InterceptorChain

class HotRoomTopOneHandler : RouteInterceptor {

    override fun process(chain: InterceptorChain) {
        val path = RouteInterceptor.PostcardUtils.trimPath(chain.postcard)
        if (path == "/core/hot_room_top_one") {
            // The cast yields null when no activity is current or it is not a FragmentActivity,
            // and then no dialog is shown.
            val topActivity: FragmentActivity? =
                ForegroundTracker.getInstance().getCurrentActivity() as? FragmentActivity
            topActivity?.let {
                val dialog = ClickLoadingFindRoomDialog()
                // The dialog gets an empty Bundle as its arguments.
                val arguments = Bundle()
                dialog.arguments = arguments
                dialog.show(it)
            }
        }
    }

    companion object {
        @JvmField
        val paths =
            arrayOf(
                "/core/hot_room_top_one"
            )
    }

    override fun matches(postcard: Postcard): Boolean =
        paths.contains(RouteInterceptor.PostcardUtils.trimPath(postcard))
}
