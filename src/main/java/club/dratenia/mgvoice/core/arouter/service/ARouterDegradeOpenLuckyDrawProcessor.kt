/*
 * Intercepts three routes: the lucky draw, the latest-room lucky draw and opening a game. Each one
 * becomes either an event bus post or an ARouter navigation. The constructor injects roomProvider,
 * matches accepts only the trimmed paths in luckyDrawRoutePaths, and process branches on that same
 * trimmed path.
 */
package club.dratenia.mgvoice.core.arouter.service

import android.net.Uri
import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import eventbus.EventBus
import app.route.interceptor.RouteInterceptor
import app.route.interceptor.InterceptorChain
import app.chat.view.buildLogTag
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 打开幸运转盘
 */
class ARouterDegradeOpenLuckyDrawProcessor : RouteInterceptor {
    @Autowired
    @JvmField
    var roomProvider: IRoomProvider? = null

    init {
        ARouter.getInstance()
        ARouter.getInstance().inject(this)
    }

    override fun matches(postcard: Postcard): Boolean {
        val path = RouteInterceptor.PostcardUtils.trimPath(postcard)
        if (luckyDrawRoutePaths.contains(path)) {
            val tag = buildLogTag("interesting", this)
            // 只拼接日志内容，不输出
            StringBuilder().append(tag).append(" 打开幸运转盘 or 指定game，").append(postcard)
            return true
        }
        return false
    }

    override fun process(chain: InterceptorChain) {
        chain.postcard.run {
            // A trimmed path outside the three cases falls through with no action.
            when (RouteInterceptor.PostcardUtils.trimPath(this)) {
                "/common/open_lucky_draw" -> {
                    EventBus.instance.post("TAG_OPEN_LUCKY_DRAW")
                }
                "/common/open_latest_room_lucky_draw" -> {
                    // Navigation happens only when roomProvider exists and returns a URI;
                    // otherwise this route does nothing.
                    roomProvider?.buildRoomUri(uri.getQueryParameter("from"))?.let {
                        ARouter.getInstance()
                        ARouter.getInstance().build(it).navigation()
                    }
                }
                "/common/open_game" -> {
                    // Missing parameters become empty strings, so an absent game_type skips the
                    // whole branch.
                    val gameType = uri.getQueryParameter("game_type") ?: ""
                    val gameInRoom = uri.getQueryParameter("game_in_room") ?: ""
                    var roomId = uri.getQueryParameter("room_id") ?: ""
                    val tag = buildLogTag("/common/open_game", this@ARouterDegradeOpenLuckyDrawProcessor)
                    // 只拼接日志内容，不输出
                    StringBuilder().append(tag).append(" gameType=").append(gameType).append(" gameInRoom=")
                        .append(gameInRoom).append(" roomId=").append(roomId)
                    if (gameType.isNotEmpty()) {
                        val uriStr = "msalam:///room/room?game_type=$gameType"
                        // 金币转盘没有房间号时使用当前房间
                        if (roomId.isEmpty() && gameType == "gold_wheel") {
                            roomId = roomProvider?.getRoomId() ?: ""
                        }
                        if (roomId.isEmpty() || gameInRoom == "1") {
                            EventBus.instance.post("tag_open_game_in_room", gameType)
                            // Because run is inline, this return exits process itself and not just
                            // the lambda.
                            return
                        }
                        val url = "$uriStr&room_id=$roomId"
                        ARouter.getInstance()
                        ARouter.getInstance().build(Uri.parse(url)).navigation()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A path added here but left out of the when in process would be matched and then ignored.
         */
        @JvmField
        val luckyDrawRoutePaths: Array<String> =
            arrayOf(
                "/common/open_lucky_draw",
                "/common/open_latest_room_lucky_draw",
                "/common/open_game"
            )
    }
}
