/*
 * Lists roshambo challenges with the challenger's avatar, name and formatted bean fee. Taps on the
 * avatar, name and PK views are forwarded as separate child clicks, so the owning screen can tell
 * which part of the row was pressed.
 */
package club.dratenia.mgvoice.m_room.room.minigame.adapter

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamboActiveModel
import club.dratenia.mgvoice.m_room.room.widget.MessageAvatarBoxView

import com.chad.library.adapter.base.BaseViewHolder

import app.room.roshambo.RoshamboPriceFormatter

class RoshamboActiveListAdapter :
    BaseTorririxQuickAdapter<RoshamboActiveModel, BaseViewHolder>(R.layout.item_view_roshambo_active_listview, emptyList()) {

    override fun convert(helper: BaseViewHolder, item: RoshamboActiveModel?) {
        if (item == null) return
        helper.addOnClickListener(R.id.iv_roshambo_user_avatar_box)
        helper.addOnClickListener(R.id.tv_roshambo_user_info)
        helper.addOnClickListener(R.id.iv_roshambo_pk)
        val avatarBox = helper.getView<MessageAvatarBoxView>(R.id.iv_roshambo_user_avatar_box)
        val userInfo = helper.getView<BaseCoreTextView>(R.id.tv_roshambo_user_info)
        userInfo.text = item.user?.name
        avatarBox.bindUser(item.user, 0, 30)
        // The fee text comes only from RoshamboPriceFormatter.formatBeans, so the bean display
        // rules live there rather than here.
        helper.setText(R.id.tv_roshambo_beans, RoshamboPriceFormatter.formatBeans(item.feeBeans))
    }
}
