/*
 * Binds each kick-record row. Two RoomKickMicView widgets show the bean's user and operator, told
 * apart by the boolean flag, and a text view shows when the kick happened.
 */
package club.dratenia.mgvoice.m_room.room.settings

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.model.KickUserBean
import club.dratenia.mgvoice.m_room.room.widget.RoomKickMicView
import com.chad.library.adapter.base.BaseViewHolder
import app.common.context.DateFormatter

class KickUserAdapter(layoutResId: Int, data: MutableList<*>?) :
        BaseTorririxQuickAdapter<Any?, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Any?) {

        val kickUserBean = item as KickUserBean?

        helper.getView<RoomKickMicView>(R.id.operate).run {
            // Each binding is skipped when its field is null, so a row binds only the parts the
            // bean carries.
            kickUserBean?.user?.let {
                bindUser(it, false)
            }
        }

        helper.getView<RoomKickMicView>(R.id.operated).run {
            kickUserBean?.operator?.let {
                bindUser(it, true)
            }
        }

        helper.getView<BaseCoreTextView>(R.id.time_view).run {
            kickUserBean?.timeInSec?.let {
                // timeInSec is widened to Long before it is formatted as "yyyy-MM-dd HH:mm".
                text = DateFormatter.format(it.toLong(), "yyyy-MM-dd HH:mm")
            }
        }

    }
}
