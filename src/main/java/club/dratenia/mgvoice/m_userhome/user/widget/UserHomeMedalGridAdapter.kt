/*
 * Binds each medal in a section grid: its badge image at a fixed size, and a label showing either
 * the days left until it expires or the room_kick_forever text when it has no expiry. Remaining
 * time compares the medal's expireTo, in seconds, against ServerClock.
 */
package club.dratenia.mgvoice.m_userhome.user.widget

import android.content.res.Resources
import app.chat.view.millisToDays
import app.chat.view.showView
import app.common.bindBadge
import app.common.resource.ResourceHelper
import app.image.StringFormatter
import app.util3.ServerClock
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MedalBean
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.core.widget.UserBadgesView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 勋章列表适配器
 */
class UserHomeMedalGridAdapter(data: List<MedalBean>) :
    BaseTorririxQuickAdapter<MedalBean, BaseViewHolder>(R.layout.user_home_card_list_item_medal, data) {

    private val imageSize: Pair<Int, Int> = Pair(
        ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_50),
        ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_50)
    )

    override fun convert(helper: BaseViewHolder, item: MedalBean) {
        helper.getView<UserBadgesView>(R.id.badges_view)
            .bindBadge(
                imageSize,
                item.image,
                false,
            )
        val btnCountDown: DrawableButton = helper.getView(R.id.btn_count_down)
        // expireTo is scaled from seconds to milliseconds before the clock value is subtracted.
        // For example, expireTo 1,000 and elapsedMillis 400,000 leave 600,000 ms, and an expiry in
        // the past is clamped to 0.
        var leftMillis = item.expireTo * 1000L - ServerClock.HOLDER.getInstance().elapsedMillis
        if (0 >= leftMillis) {
            leftMillis = 0L
        }
        // Any positive expireTo shows the day count, even when the clamped time is 0; a zero or
        // negative expireTo takes the other branch.
        if (item.expireTo > 0) {
            btnCountDown.showView()?.apply {
                text = StringFormatter.format(R.string.days_fmt, leftMillis.millisToDays())
            }
        } else {
            // With no expiry time set, the room_kick_forever text is shown in place of a day count.
            btnCountDown.showView()?.apply {
                text = try {
                    // If the lookup throws, the text falls back to the resource id written as a
                    // decimal number.
                    Utils.getApp().getString(R.string.room_kick_forever)
                } catch (e: Resources.NotFoundException) {
                    e.printStackTrace()
                    R.string.room_kick_forever.toString()
                }
            }
        }

    }
}
