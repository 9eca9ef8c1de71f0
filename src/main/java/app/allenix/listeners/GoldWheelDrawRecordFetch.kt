/*
 * Fetches the gold wheel draw history and fills the record dialog's list, then shows either the
 * title row or the empty view depending on whether any record came back.
 */
package app.allenix.listeners

import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelDrawLogs
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDrawRecordDialog

import app.chat.view.setGone
import app.chat.view.showView
import app.common.withHttpResultContext
import app.room.api.getGoldWheelLogs

suspend fun fetchDrawRecords(dialog: GoldWheelDrawRecordDialog) {
    val result = withHttpResultContext {
        getGoldWheelLogs()
    }
    val drawLogs = result.data as? GoldWheelDrawLogs
    // A failed request or a missing list becomes an empty list, which takes the empty-view branch
    // below.
    val records = drawLogs?.list?.toMutableList() ?: arrayListOf()
    dialog.binding?.recyclerView?.showView()
    dialog.recordAdapterLazy.value.setNewData(records)
    if (records.isNotEmpty()) {
        dialog.emptyView?.hide()
        dialog.binding?.groupTitle?.showView()
    } else {
        dialog.emptyView?.empty()
        dialog.binding?.groupTitle?.setGone()
    }
}
