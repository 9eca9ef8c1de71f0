/*
 * Routes a view click to one of three actions chosen by the type code given at construction. The
 * target is cast to the class that type expects only at click time, so a mismatched target fails
 * with a ClassCastException when the view is clicked.
 */
package app.chat.helper

import android.view.View
import app.common.deepLink2Uri
import club.dratenia.mgvoice.core.model.goToGooglePlay
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_room.explore.game.GameMatchItemView
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 点击动作处理器
 *
 * 功能：
 * 1. 处理View的点击事件
 * 2. 根据类型分发到不同的处理逻辑
 *
 * 支持的类型：
 * - 0: 更新按钮点击，调用goToGooglePlay打开应用商店
 * - 1: 消息项点击，将当前位置交给消息点击监听器
 * - 其他: 游戏匹配点击，转换Deeplink为Uri，附加来源参数后跳转
 */
internal class ClickActionHandler(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    /**
     * 点击动作处理
     *
     * 根据类型分发到不同的处理逻辑
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // 更新按钮点击，调用商店升级
                goToGooglePlay((target as AppUpdateDialog).context)
            }

            1 -> {
                // 消息项点击，处理消息点击
                (target as IMViewHolder).let { holder ->
                    holder.messageListener?.canHandle(holder.adapterPosition)
                }
            }

            else -> {
                // 游戏匹配点击，处理游戏匹配
                val item = (target as GameMatchItemView).game
                // Does nothing when the game, its deeplink or the converted Uri is null.
                item?.deeplink?.let { deeplink ->
                    deeplink.deepLink2Uri()?.let { uri ->
                        try {
                            // Tags the route with from=findPageClickBt; any exception from
                            // building or navigating is printed and swallowed, so the click never
                            // crashes.
                            val builder = uri.buildUpon().appendQueryParameter("from", "findPageClickBt").build()
                            ARouter.getInstance().build(builder).navigation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
