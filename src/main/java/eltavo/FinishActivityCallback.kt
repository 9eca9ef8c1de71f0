/*
 * Finishes the CP space activity on every event it receives and ignores the event data.
 */
package eltavo

import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity
import eventbus.EventListener

/**
 * 简单的事件回调，收到数据时结束 Activity。
 */
internal class FinishActivityCallback(
    private val activity: CpSpaceActivity
) : EventListener<Any>() {

    override fun onEvent(data: Any) {
        activity.finish()
    }
}
