package app.chat.handlers2

import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The buttons the chat rows register (addOnClickListener): the invite rows' accept and reject
 * (CP, agency, PK, common) go to the fragment's handlers with the row's position; a failed gift's
 * state view resends it.
 */
class MessageChildClickListener(private val fragment: ChatToPersonFragment) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        val message = fragment.messageAdapter.data.getOrNull(position) as? IMChatMessage ?: return
        when (view.id) {
            R.id.btn_cp_accept -> fragment.handleCpInvite(message, true, position)
            R.id.btn_cp_reject -> fragment.handleCpInvite(message, false, position)
            R.id.btn_create_agency_accept -> fragment.handleAgencyInvite(message, true, position)
            R.id.btn_create_agency_reject -> fragment.handleAgencyInvite(message, false, position)
            R.id.btn_pk_invite_accept -> fragment.handlePkInvite(message, true, position)
            R.id.btn_pk_invite_reject -> fragment.handlePkInvite(message, false, position)
            R.id.btn_common_invite_accept -> fragment.handleCommonInvite(message, true, position)
            R.id.btn_common_invite_reject -> fragment.handleCommonInvite(message, false, position)
            R.id.gift_content_send_states_right -> if (message.state == 5) fragment.canHandle(position)
        }
    }
}
