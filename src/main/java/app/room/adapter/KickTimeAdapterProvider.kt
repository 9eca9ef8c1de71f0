/*
 * Builds a new KickTimeAdapter on every call, using the item_kick_time row layout and the dialog's
 * current kickTimes list.
 */
package app.room.adapter

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.user_info_dialog.KickTimeAdapter
import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetKickTimeDialog

/**
 * 提供踢出时间适配器。
 *
 * Data：被匿名类捕获的字段或初始参数。
 * - dialog：SetKickTimeDialog，提供踢出时间选项数据。
 */
internal class KickTimeAdapterProvider(val dialog: SetKickTimeDialog) : () -> KickTimeAdapter {

    override fun invoke(): KickTimeAdapter = KickTimeAdapter(R.layout.item_kick_time, dialog.kickTimes)
}
