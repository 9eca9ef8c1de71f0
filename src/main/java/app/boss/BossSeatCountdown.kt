/*
 * Passes the remaining milliseconds to the dialog's startCountdown.
 */
package app.boss

import club.dratenia.mgvoice.m_room.room.boss.BossSeatDialog

internal suspend fun countdown(dialog: BossSeatDialog, leftMillis: Long) {
    dialog.startCountdown(leftMillis)
}
