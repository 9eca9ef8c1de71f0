/*
 * Builds the five kick-duration choices as SelectedBean labels, in this order: 5 minutes, 1 hour,
 * 24 hours, 30 days and a permanent option. The numbers are placed into localized format strings,
 * so the labels follow the app's language.
 */
package app.room.adapter

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.m_room.room.user_info_dialog.SetKickTimeDialog

/**
 * 提供默认踢出时间选项。
 *
 * Data：被匿名类捕获的字段或初始参数。
 * - dialog：SetKickTimeDialog，用于读取字符串资源。
 */
internal class KickTimeOptionsProvider(val dialog: SetKickTimeDialog) : () -> ArrayList<SelectedBean<*>> {

    override fun invoke(): ArrayList<SelectedBean<*>> { // 踢出时间选项（硬编码）

        val string = dialog.getString(R.string.minutes_fmt)
        // String.format without a locale uses the default locale, so the number's formatting
        // follows it as well.
        val first = String.format(string, 5)
        val bean = SelectedBean(first)

        val string2 = dialog.getString(R.string.hours_fmt)
        val first2 = String.format(string2, 1)
        val bean2 = SelectedBean(first2)

        val string3 = dialog.getString(R.string.hours_fmt)
        val first3 = String.format(string3, 24)
        val bean3 = SelectedBean(first3)

        val string4 = dialog.getString(R.string.days_fmt)
        val string5 = String.format(string4, 30)
        val bean4 = SelectedBean(string5)

        // The permanent option has no number, so its string is used as it is.
        val string6 = dialog.getString(R.string.room_kick_forever)
        val bean5 = SelectedBean(string6)

        // A new list of new beans is made on every call.
        return arrayListOf(bean, bean2, bean3, bean4, bean5)
    }
}
