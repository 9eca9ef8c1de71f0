/*
 * Binds each banned-user row with the banned user's name and avatar, the operator's name, and a
 * line saying until when the ban lasts. Taps on the black_view child go to the adapter's
 * child-click listener.
 */
package club.dratenia.mgvoice.m_room.room.settings

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.model.BlackUserBean
import com.chad.library.adapter.base.BaseViewHolder
import app.common.resource.ResourceHelper
import app.common.context.DateFormatter

class BlackUserAdapter(layoutResId: Int, data: MutableList<*>?) :
        BaseTorririxQuickAdapter<Any?, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        val blackUserBean = item as BlackUserBean?
        helper.setText(R.id.name_view, blackUserBean?.user?.name)
        helper.getView<CommonAvatarView?>(R.id.avatar_view)?.bindAvatar(blackUserBean?.user)
        helper.addOnClickListener(R.id.black_view)

        val formatAt = ResourceHelper.getString2(R.string.room_was_banned_at)!!
        val toParam = blackUserBean?.utilTo
                ?.run {
                    // A utilTo of -1 marks a ban with no end and shows the "forever" string
                    // instead of a date. Any other value is formatted as "yyyy-MM-dd HH:mm" and
                    // fills the single placeholder of room_was_banned_at.
                    if(this == -1L) mContext.getString(R.string.room_kick_forever)
                    else DateFormatter.format(this, "yyyy-MM-dd HH:mm")
                }
        val formatTxt = String.format(formatAt, toParam.toString())

        helper.setVisible(R.id.operator_name_view, true)
                .setText(R.id.operator_name_view, blackUserBean?.operator?.name)
                .setVisible(R.id.desc_view, true)
                .setText(R.id.desc_view, formatTxt)
    }
}
