/*
 * Interceptor for the five game and home deep-link paths listed in paths: matches checks the
 * trimmed path, and process dispatches on the same trimmed path. Three paths post a string tag on
 * the event bus. One runs the home page dialog's dismiss action on the top FragmentActivity. One
 * opens the home tab's discover page through ARouter.
 */
package app.deeplink

import androidx.fragment.app.FragmentActivity

import club.dratenia.mgvoice.core.arouter.provider.dialog.HomePageDialogManager

import com.alibaba.android.arouter.facade.Postcard

import com.blankj.utilcode.util.ActivityUtils

import com.alibaba.android.arouter.launcher.ARouter

import eventbus.EventBus

import app.route.interceptor.RouteInterceptor
import app.route.interceptor.InterceptorChain

class GameDialogRouteHandler : RouteInterceptor {

    override fun process(chain: InterceptorChain) {
        val path = chain.postcard
        val pathStr = RouteInterceptor.PostcardUtils.trimPath(path)
        when (pathStr) {
            "/common/open_game_list" -> {
                // 打开游戏列表弹窗
                EventBus.instance.post("tag_open_game_panel")
            }
            "/common/open_game_super_wheel" -> {
                // 打开超级转盘
                EventBus.instance.post("tag_open_super_wheel")
            }
            "/common/open_celebrate_reward_alert" -> {
                // 打开庆典奖励弹窗
                (ActivityUtils.getTopActivity() as? FragmentActivity)?.let { activity ->
                    if (activity.isFinishing) return
                    // Builds the dismiss action for this activity and runs it immediately.
                    HomePageDialogManager.getHomePageDialog().createDismissAction(activity).invoke()
                }
            }

            "/game/go_game_center" -> {
                // A missing or non-numeric open_type becomes -1; only 1 selects game_daily_task,
                // so open_type=2 or -1 opens the game page.
                val tab = path.uri.getQueryParameter("open_type")?.toIntOrNull() ?: -1
                ARouter.getInstance().build("/home/tab")
                    .withString("tab", "discover")
                    .withString("page", if (tab == 1) "game_daily_task" else "game")
                    .navigation()
            }

            "/home/open_first_recharge_alert" -> {
                EventBus.instance.post("tag_open_limited_time_first_recharge")
            }
        }
    }

    companion object {
        @JvmField
        val paths =
            arrayOf(
                "/common/open_game_super_wheel",
                "/home/open_first_recharge_alert",
                "/game/go_game_center",
                "/common/open_game_list",
                "/common/open_celebrate_reward_alert"
            )
    }

    override fun matches(postcard: Postcard): Boolean =
        paths.contains(RouteInterceptor.PostcardUtils.trimPath(postcard))
}
