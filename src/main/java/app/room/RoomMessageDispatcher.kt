/*
 * Delivers one room message as a task. It first goes to the binder's listener, directly on the
 * main thread or through an EventBus-posted MessageDispatchTask from any other thread. It then
 * goes to each service module that is a RoomMessageFilter and accepts it, even when the binder is
 * null.
 */
package app.room

import android.os.Looper
import app.image.EventBus
import app.room.contract.RoomMessageFilter
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import club.dratenia.mgvoice.m_room.room.RoomService

class RoomMessageDispatcher(private val roomService: RoomService,
    private val baseMessage: BaseRoomMessage
) : Runnable {

    override fun run() {
        val binder = roomService.binder
        if (binder != null) {
            try {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    binder.listener?.showMessage(baseMessage)
                } else
                    EventBus.post(
                        MessageDispatchTask(binder, baseMessage)
                    )
            } catch (e: Exception) {
                // Caught so that a failing listener does not stop module delivery below.
                e.printStackTrace()
            }
        }

        // 直播间模块的回调
        roomService.modules.forEach {
            val value = it.value
            if (value is RoomMessageFilter) {
                if (value.accept(baseMessage)) {
                    value.dispatch(baseMessage)
                }
            }
        }
    }
}
