package app.observer

import androidx.lifecycle.Observer

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2

import app.gift.panel3.GiftResBinder
import app.room.action.MessageListViewHolder

/**
 * flags picks the target type: 1 expects a MessageListViewHolder, and any other value an
 * IMGiftPanelV2. Other target types throw ClassCastException.
 */
class LiveDataObserver2(val target: Any?, val flags: Int) : Observer<Any?> {


    override fun onChanged(t: Any?) {
        when(flags){
            1->{
                val holder = target as MessageListViewHolder
                // Any User change, including null, redraws the whole message list.
                t as User?
                holder.messageList?.adapter?.notifyDataSetChanged()
            }
            else->{
                val panel = target as IMGiftPanelV2
                val bean = t as GiftResBean
                panel.forEachGiftFragment(GiftResBinder(bean))
            }
        }
    }
}
