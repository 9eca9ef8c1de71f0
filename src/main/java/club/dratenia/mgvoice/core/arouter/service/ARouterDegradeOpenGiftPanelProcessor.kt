/*
 * Intercepts /common/open_latest_room_lucky_gift and redirects it to a room URI built by the
 * injected room provider. The constructor injects roomProvider through ARouter. matches compares
 * the trimmed path with giftPanelRoutePaths, and process reads gift_id, from and show_quadeLio
 * from the query to build the target and navigate to it.
 */
package club.dratenia.mgvoice.core.arouter.service

import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import app.route.interceptor.RouteInterceptor
import app.route.interceptor.InterceptorChain
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 打开直播间礼物面板
 */
class ARouterDegradeOpenGiftPanelProcessor : RouteInterceptor {
    @Autowired
    @JvmField
    var roomProvider: IRoomProvider? = null

    /**
     * Injection has to run before process is called, because roomProvider starts as null and
     * process skips all work without it.
     */
    init {
        ARouter.getInstance()
        ARouter.getInstance().inject(this)
    }

    override fun matches(postcard: Postcard): Boolean {
        return giftPanelRoutePaths.contains(RouteInterceptor.PostcardUtils.trimPath(postcard))
    }

    override fun process(chain: InterceptorChain) {
        chain.postcard.run {
            val path = RouteInterceptor.PostcardUtils.trimPath(this)
            if (path == "/common/open_latest_room_lucky_gift") {
                // A missing or non-numeric show_quadeLio becomes 0, which leaves the panel
                // hidden; any non-zero value shows it. A missing gift_id becomes -1.
                val showP = uri.getQueryParameter("show_quadeLio")?.let { it.toIntOrNull() } ?: 0
                // A gift_id that is present but not numeric, such as "abc", also falls back to -1.
                val giftId = uri.getQueryParameter("gift_id")?.let { it.toLongOrNull() } ?: -1L
                val from = uri.getQueryParameter("from")
                // Example: ?gift_id=12&from=banner&show_quadeLio=2 calls buildRoomShareUri(12,
                // "banner", true). Nothing is navigated if the provider is null or returns null.
                roomProvider?.buildRoomShareUri(giftId, from, showP != 0)?.let {
                    ARouter.getInstance()
                    ARouter.getInstance().build(it).navigation()
                }
            }
        }
    }

    companion object {
        /**
         * The entries must use the same trimmed path form that matches and process compare
         * against.
         */
        @JvmField
        val giftPanelRoutePaths: Array<String> =
            arrayOf("/common/open_latest_room_lucky_gift")
    }
}
