/*
 * Binds recent-winner cards. Each card is sized to one third of the screen width minus a fixed
 * dimension. On each bind, a random value from 0 to 2 picks a matching background drawable,
 * gradient colours and coin text colour, so the three stay consistent within one card. A null item
 * binds null avatar, icon, name and coin values instead of failing.
 */
package club.dratenia.mgvoice.m_discover.game

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.m_discover.model.RecentWinners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.context.AppContextHolder
import app.chat.helper.loadNoBorder
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ScreenUtils
import app.chat.view.formatCompactCount
import kotlin.random.Random

class GameBannerAdapter(data: ArrayList<RecentWinners>?) :
        BaseQuickAdapter<RecentWinners?, BaseViewHolder>(R.layout.game_banner_item, data) {

    /**
     * Computed once per adapter instance. For example, if the dimension resolves to 74 px on a
     * 1080 px screen, each card is (1080 - 74) / 3 = 335 px after integer division.
     */
    private val itemWidth: Int = (ScreenUtils.getScreenWidth() - ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_74))/3

    override fun convert(holder: BaseViewHolder, item: RecentWinners?) {
        holder.getView<View>(R.id.root)?.apply {
            layoutParams.width = itemWidth
        }
        // one of three card styles, picked at random for each bind
        val randomint = Random.nextInt(0, 3)
        holder.getView<ImageView>(R.id.iv_bg)?.apply {
            setImageResource(when(randomint){
                0 -> R.drawable.torririx_game_bg1
                1 -> R.drawable.torririx_game_bg2
                else -> R.drawable.torririx_game_bg3
            })
        }
        holder.getView<CommonAvatarView>(R.id.user_avatar)?.apply {
            bindAvatar(item?.userInfo)
        }
        holder.getView<BaseImageView>(R.id.game_icon)?.apply {
            loadNoBorder(this, item?.gameInfo?.gameConfig?.gameIcon, R.drawable.ic_placeholder_user_avatar)
        }
        holder.getView<TextView>(R.id.user_nick)?.apply {
            text = item?.userInfo?.name
        }
        holder.getView<LinearLayout>(R.id.win_bg)?.apply {
            // The gradient always starts white; the end colour follows the style, so style 0 ends
            // in FFC164, 1 in A3C2FF and 2 in F09665.
            val colors: IntArray = when(randomint){
                0 -> intArrayOf(ContextCompat.getColor(AppContextHolder.context, R.color.colorWhite),ContextCompat.getColor(AppContextHolder.context, R.color.color_FFC164))
                1 -> intArrayOf(ContextCompat.getColor(AppContextHolder.context, R.color.colorWhite),ContextCompat.getColor(AppContextHolder.context, R.color.color_A3C2FF))
                2 -> intArrayOf(ContextCompat.getColor(AppContextHolder.context, R.color.colorWhite),ContextCompat.getColor(AppContextHolder.context, R.color.color_F09665))
                else -> {
                    intArrayOf(
                        ContextCompat.getColor(AppContextHolder.context, R.color.colorWhite),
                        ContextCompat.getColor(AppContextHolder.context, R.color.color_A3C2FF)
                    )
                }
            }
            val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
            gd.gradientType = GradientDrawable.LINEAR_GRADIENT
            // Rounds all corners of the gradient by the qb_px_10 dimension, and the gradient
            // replaces the layout's background.
            gd.cornerRadius = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_10).toFloat()
            background = gd
        }
        holder.getView<TextView>(R.id.gold_win)?.apply {
            val coin = item?.coin
            // A null coin leaves the text null, so the field shows nothing.
            text = coin?.let {
                formatCompactCount(coin.toLong())
            }
            setTextColor(ContextCompat.getColor(AppContextHolder.context,
                when(randomint){
                    0 -> R.color.color_744A00
                    1 -> R.color.color_4D76C7
                    2 -> R.color.color_744A00
                    else -> R.color.colorAccent
                }
            ))
        }
    }
}
