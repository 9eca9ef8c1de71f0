/*
 * Binds each lucky draw pane to a row of the flipping marquee. The holder looks up the marquee
 * text view and the avatar image once per view. convert then loads the avatar and formats a
 * localized sentence from the nickname, the box name and the box price. When a nickname is
 * present, it also colours that nickname inside the sentence. Every field is read through a
 * null-safe chain, so a null pane or a missing field still produces text, with nulls passed as
 * format arguments.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw

import android.graphics.Color
import android.view.View
import android.widget.TextView

import app.chat.helper.loadNoBorder
import app.common.context.AppContextHolder
import app.common.trimTrailingZeros
import app.common.wrapUnicode
import app.common.resource.ResourceHelper

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawPane

import com.chad.library.adapter.base.BaseViewHolder

import span.SpanBuilder
import span.SpanItem

class LuckyDrawFlipperAdapter(layoutResId: Int, data: List<LuckyDrawPane>?) :
        BaseTorririxQuickAdapter<LuckyDrawPane, LuckyDrawFlipperAdapter.LuckyDrawViewHolder>(layoutResId, data) {

    public override fun convert(helper: LuckyDrawViewHolder, item: LuckyDrawPane?) {
        val marqueeView = helper.marqueeView

        helper.avatarView?.apply {
            loadNoBorder(this, item?.userIcon, R.drawable.ic_placeholder_user_avatar)
        }

        val nick = item?.userNick?.wrapUnicode()
        val boxName = item?.luckyBox?.name?.wrapUnicode()
        val boxPrice = item?.luckyBox?.price?.trimTrailingZeros()
        val text = ResourceHelper.getString(R.string.lucky_draw_gift, nick, boxName, boxPrice)

        val userNick = item?.userNick
        if (userNick != null) {
            // The span key is the same wrapped nickname that was formatted into the text, so the
            // highlight matches the substring actually shown rather than the raw nickname.
            val iconKey = userNick.wrapUnicode()

            // highlight the nickname inside the marquee text
            val spanBuilder = SpanBuilder()
            spanBuilder.context = AppContextHolder.appContext
            spanBuilder.text = text
            val spanItem = SpanItem(iconKey)
            spanItem.bold = false
            spanItem.color = Color.parseColor("#FCE004")
            spanBuilder.items.add(spanItem)
            val spannableString = spanBuilder.build()

            marqueeView?.text = spannableString
        } else {
            // Without a nickname there is nothing to highlight, so the plain formatted string is
            // shown.
            marqueeView?.text = text
        }
    }

    public override fun createBaseViewHolder(view: View?): LuckyDrawViewHolder {
        return LuckyDrawViewHolder(view)
    }

    /**
     * Either view may be null when the layout lacks its id; convert only touches them through safe
     * calls.
     */
    class LuckyDrawViewHolder(view: View?) : BaseViewHolder(view) {

        val marqueeView: TextView? = view?.findViewById<TextView>(R.id.marquee)
        val avatarView: BaseImageView? = view?.findViewById<BaseImageView>(R.id.iv_avatar)
    }
}
