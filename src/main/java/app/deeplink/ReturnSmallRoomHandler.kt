/*
 * Handles "/room/returnSmallRoom" by calling exitRoom on the room provider; matches accepts only
 * that trimmed path and process checks it again.
 */
package app.deeplink

import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager

import com.alibaba.android.arouter.facade.Postcard

import app.route.interceptor.RouteInterceptor
import app.route.interceptor.InterceptorChain

class ReturnSmallRoomHandler : RouteInterceptor {

    override fun process(chain: InterceptorChain) {
        val path = RouteInterceptor.PostcardUtils.trimPath(chain.postcard)
        if (path == "/room/returnSmallRoom") {
            // When sIRoomProvider is null, exitRoom is not called and the route does nothing.
            RoomProviderManager.sIRoomProvider?.exitRoom()
        }
    }

    companion object {
        @JvmField
        val paths =
            arrayOf(
                "/room/returnSmallRoom"
            )
    }
    override fun matches(postcard: Postcard): Boolean =
        paths.contains(RouteInterceptor.PostcardUtils.trimPath(postcard))
}
