/*
 * Observer for a single gift update: once panel loading has started, it runs a CallbackInvoker
 * built from the gift and the value 2 over each of the panel's fragments. Updates that arrive
 * before then are dropped.
 */
package app.gift8

import androidx.lifecycle.Observer
import app.chat.ui.CallbackInvoker
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.m_room.gift.widget.panel.GiftPanel

/**
 * 单个礼物数据观察者
 */
class GiftResObserver(private val panel: GiftPanel) : Observer<Any?> {

    override fun onChanged(item: Any?) {
        val giftResBean = item as GiftResBean
        if (!panel.loadStarted.get()) return
        panel.forEachFragment(CallbackInvoker(giftResBean, 2))
    }
}
