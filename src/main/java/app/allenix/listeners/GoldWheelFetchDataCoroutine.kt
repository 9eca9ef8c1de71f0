/*
 * Runs the lucky-list request once per invoke and feeds the dialog's two rank views, each with its
 * own ArrayList copy and a fixed number passed through unchanged.
 */
package app.allenix.listeners

import app.common.withHttpResultContext
import app.room.api.getGoldWheelRanks
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelLuckRanks
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelLuckyListDialog

/**
 * 获取金币转盘幸运榜的协程。
 *
 * 请求幸运榜数据后，把两组榜单分别展示到两个幸运榜视图中。
 */
internal class GoldWheelFetchDataCoroutine(
    val m_goldWheelFetchDataDialog: GoldWheelLuckyListDialog
) {
    suspend fun invoke() {

        val result = withHttpResultContext { getGoldWheelRanks() }
        // A null payload leaves both ranks null, so each view receives null rather than an empty
        // list.
        val data = result.data as GoldWheelLuckRanks?
        m_goldWheelFetchDataDialog.binding?.goldWheelLuckyView1?.setData(data?.ranksOne?.let { ArrayList(it) },
            97777)
        m_goldWheelFetchDataDialog.binding?.goldWheelLuckyView2?.setData(data?.ranksTwo?.let { ArrayList(it) },
            27777)
    }

}
