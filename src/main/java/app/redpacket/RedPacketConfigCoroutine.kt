/*
 * Fetches the room red packet config and fills the send dialog from it. With no saved option
 * history, both adapters get the room options with row 0 selected. Otherwise the saved tab chooses
 * the room or global lists, the saved coin id and count pick the selected rows, and the saved
 * message and task are restored. Every branch gives both adapters new data before calling
 * updatePreview.
 */
package app.redpacket

import android.view.View
import app.common.context.JsonUtils
import app.common.formatCompact
import app.common.withHttpResultContext
import app.room.api.RoomRedPacketConfigFetch
import storage.KeyValueStore
import app.util3.buildUserKey
import app.util3.getPreferenceValue
import club.dratenia.mgvoice.m_room.model.MoneyOption
import club.dratenia.mgvoice.m_room.model.RedPacketOptionHistory
import club.dratenia.mgvoice.m_room.model.RspRoomRedPacketConfig
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog

suspend fun RoomRedPacketDialog.fetchRedPacketConfig() {
    val configResp = withHttpResultContext {
        RoomRedPacketConfigFetch()
    }
    if (configResp.isSuccessFulAndDataNotNull()) {
        val config = configResp.data as RspRoomRedPacketConfig?
        this.config = config
        binding?.tvBalance?.text =
            (config?.currentCoin ?: 0L).toDouble().formatCompact(true)
        if (this.config != null) {
            val data = KeyValueStore.getInstance("")
                .getPreferenceValue(buildUserKey("key_room_red_packet_option_history"), "")
            if (data.isEmpty()) {
                this.coinAdapter?.selectedPosition = 0
                this.coinAdapter?.setNewData(config?.roomMoneyOptions)
                this.numberAdapter?.selectedPosition = 0
                this.numberAdapter?.setNewData(config?.roomCountOptions)
                updatePreview()
            } else {
                val history =
                    JsonUtils.fromJson(RedPacketOptionHistory::class.java, data)
                // If the saved JSON parses to null, neither adapter gets data and no preview
                // update runs.
                if (history != null) {
                    var moneyOptions: List<MoneyOption>
                    var countOptions: List<Int>
                    // A saved tab above zero selects the global tab; zero or below selects the
                    // room tab.
                    if (history.tab > 0) {
                        selectTab(true)
                        moneyOptions = config?.globalMoneyOptions ?: listOf()
                        countOptions = config?.globalCountOptions ?: listOf()
                    } else {
                        selectTab(false)
                        moneyOptions = config?.roomMoneyOptions ?: listOf()
                        countOptions = config?.roomCountOptions ?: listOf()
                    }
                    var selectedPosition = 0
                    // The loop keeps the last matching index, so with duplicate coin ids the later
                    // one wins, and no match or a saved coin id of -1 leaves row 0. Example: ids
                    // [5, 8, 12] with saved id 8 selects row 1.
                    if (history.coinID != -1) {
                        moneyOptions.forEachIndexed { index, option ->
                            if (option.coinId == history.coinID) {
                                selectedPosition = index
                            }
                        }
                    }
                    coinAdapter?.selectedPosition = selectedPosition
                    coinAdapter?.setNewData(moneyOptions)
                    // Reset before the count search, so an unmatched count does not take over the
                    // coin row.
                    selectedPosition = 0
                    if (history.number != -1) {
                        countOptions.forEachIndexed { index, option ->
                            if (option == history.number) {
                                selectedPosition = index
                            }
                        }
                    }
                    numberAdapter?.selectedPosition = selectedPosition
                    numberAdapter?.setNewData(countOptions)
                    updatePreview()
                    // An empty saved message leaves the message view's visibility and text as they
                    // were.
                    if (history.message.isNotEmpty()) {
                        binding?.tvMessage?.visibility = View.VISIBLE
                        binding?.tvMessage?.text = history.message
                    }
                    // Only positive saved task ids are looked up; each task whose id matches sets
                    // amount to that id and shows its description.
                    if (history.taskID > 0) {
                        this.config?.taskTypes?.forEach {
                            if (it.taskId == history.taskID) {
                                amount = it.taskId
                                binding?.tvTask?.text = it.desc
                            }
                        }
                    }
                }
            }
        }
    }
}
