package app.room.visitor

import androidx.lifecycle.MediatorLiveData
import app.im.invite.ContactChatMessage
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.model.ICreateTime
import club.dratenia.mgvoice.m_message.model.IMRecommendPlaceHolder

/**
 * The conversation list's rows: the sessions in IMManager's order and, outside a room, the
 * visitor row (once there was a visitor) and the follow-recommend row (while it is shown). Those
 * two go by their create time (ICreateTime) before the first session whose last message is older;
 * the recommend row's time is Long.MAX_VALUE, so it leads.
 */
class VisitorListViewModel(private val inRoom: Boolean) : MediatorLiveData<List<Any>>() {

    init {
        addSource(IMManager.getInstance().sessionListLiveData) { update() }
        if (!inRoom) {
            addSource(VisitorHolder.visitorData.getLiveData()) { update() }
            addSource(IMRecommendPlaceHolder.showRecommend) { update() }
        }
    }

    private fun update() {
        val rows = ArrayList<Any>(IMManager.getInstance().sessionListLiveData.value.orEmpty())
        if (!inRoom) {
            val visitor = VisitorHolder.visitorData
            if (!visitor.isDelete() && (visitor.newVisitorAt != null || !visitor.userList.isNullOrEmpty())) {
                insertByTime(rows, visitor)
            }
            if (IMRecommendPlaceHolder.showRecommend.value == true) {
                insertByTime(rows, IMRecommendPlaceHolder)
            }
        }
        value = rows
    }

    private fun insertByTime(rows: ArrayList<Any>, row: ICreateTime) {
        val time = row.createTime
        val index = rows.indexOfFirst { it is ContactChatMessage && (it.message?.timeMs ?: 0L) < time }
        rows.add(if (index < 0) rows.size else index, row)
    }
}
