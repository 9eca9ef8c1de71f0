/*
 * Renders each mini-game entry as a rounded cover tile with its title, then sets optional badges
 * by the entry's concrete type: a free-times label for lucky-draw entries, a tip marker for the
 * lucky wheel and daily-task entries, and an on/off switch for H5 games. Each of these badge views
 * is shown or hidden on every bind, so a recycled holder never keeps the previous item's badge.
 */
package club.dratenia.mgvoice.m_room.room.minigame.adapter

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.Group

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.model.game.H5Config
import club.dratenia.mgvoice.core.model.game.H5GameModel
import club.dratenia.mgvoice.core.model.game.MiniGameModel
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.room.minigame.luckywheel.LuckyWheelBox
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawGameModel

import com.chad.library.adapter.base.BaseViewHolder

import app.chat.view.setGone
import app.chat.view.showView

import app.binding2.ImagePipelineInitializer as ImageLoader

import app.common.resource.ResourceHelper

import storage.KeyValueStore

import app.image.StringFormatter

class MiniGameBoxAdapter(layoutResId: Int, data: List<MiniGameModel>?) :
    BaseTorririxQuickAdapter<MiniGameModel, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: MiniGameModel?) {
        if (item == null) {
            return
        }
        val image = helper.getView<BaseImageView>(R.id.iv_mini_box_item_image)
        item.let {
            // A nonzero cover resource takes priority over the pic URL. Both paths round the
            // corners by 8 dp.
            if (item.cover != 0) {
                val request = ImageLoader.createViewRequest(item.cover ?: 0, image)
                request.setRadiusDp(8)
                request.load()
            } else {
                val request = ImageLoader.createViewUrlRequest(image, item.pic ?: "")
                request.setRadiusDp(8)
                request.load()
            }

            helper.setText(R.id.tv_mini_box_item_title, item.title)
        }

        //小标签
        helper.getView<View>(R.id.iv_mini_box_label)

        //幸运转盘免费次数显示
        val freeText = if (item is LuckyDrawGameModel) item else null
        // Only LuckyDrawGameModel entries can report free draws; every other type counts as zero,
        // which hides the group.
        val count = freeText?.freeCount() ?: 0
        if (count > 0) {
            helper.getView<Group>(R.id.group_lucky_draw)?.showView()
            // Wrapping the formatted string, with its direction estimated from the first strong
            // character, keeps the count in order inside right-to-left layouts.
            val text = androidx.core.text.BidiFormatter.getInstance().unicodeWrap(
                StringFormatter.format(ResourceHelper.getStr(R.string.lucky_draw_free_times), count),
                androidx.core.text.TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR
            )
            helper.setText(R.id.tv_lucky_draw_free_times, text)
        } else {
            helper.getView<Group>(R.id.group_lucky_draw)?.setGone()
        }

        //新转盘中间金币显示新标
        helper.getView<View>(R.id.iv_mini_box_tip).visibility = View.GONE
        if (item is LuckyWheelBox) {
            val newModelShown =
                KeyValueStore.getInstance("").getBoolean("new_wheel_coin_circle_show", false)
            if (!newModelShown) helper.getView<View>(R.id.iv_mini_box_tip).showView()
        }

        //商场小红点
        if (item is MiniGameModel.Companion.MINI_GAME_DAILY_TASK) {
            // A missing badge value counts as zero.
            val redCount = StoreCenterManager.getStoreBadgeCount()?.value ?: 0
            helper.getView<View>(R.id.iv_mini_box_tip).visibility =
                if (redCount > 0) View.VISIBLE else View.GONE
        }
        //房间内游戏开关
        val switchView = helper.getView<ImageView>(R.id.switch_view)
        if (item is H5GameModel) {
            // A missing config or a value of 0 hides the switch. Any positive value shows it, and
            // only 2 draws it selected; for example, 1 shows an unselected switch.
            val roomGameOpen = (item as H5GameModel).gameConfig?.roomGameOpen ?: 0
            if (roomGameOpen > 0) {
                switchView.showView()
                switchView.isSelected = roomGameOpen == 2
            } else {
                switchView.setGone()
            }
        } else {
            switchView.setGone()
        }
    }
}
