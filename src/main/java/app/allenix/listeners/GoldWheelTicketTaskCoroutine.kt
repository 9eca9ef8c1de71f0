/*
 * Claims one task's ticket reward over HTTP; on success it sets the task to status 2, redraws its
 * row, adds its awardVotes and posts a success toast, and on failure it shows the response's error
 * toast.
 */
package app.allenix.listeners

import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelTask
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelTicketDialog

import app.common.withHttpResultContext
import app.room.api.receiveTaskGoldWheel

suspend fun receiveTicket(
    task: GoldWheelTask,
    dialog: GoldWheelTicketDialog,
    position: Int
) {
    // A missing task id is sent as 0.
    val result = withHttpResultContext { receiveTaskGoldWheel(task.id ?: 0) }
    if (result.isSuccessFul()) {
        task.status = 2
        dialog.taskAdapter.notifyItemChanged(position)
        dialog.addTickets(task.awardVotes ?: 0)
        app.image.EventBus.post(app.util3.ResIdToastRunnable(club.dratenia.mgvoice.R.string.room_gold_wheel_ticket_receive_success))
    } else {
        result.simpleErrorToast()
    }
}
