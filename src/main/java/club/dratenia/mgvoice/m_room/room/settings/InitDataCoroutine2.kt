/*
 * Loads the room's greeting list from the server and rebuilds the list screen. Non-custom
 * greetings come first, then custom ones, then one hint row. The adapter is created on the first
 * load and given new data on later loads. On failure the error is posted and the screen closes.
 */
package club.dratenia.mgvoice.m_room.room.settings

import app.room.api.getRoomGreetTextListCoroutine
import app.common.withHttpResultContext
import kotlinx.coroutines.delay
import app.about.handlers.RouteHelper

suspend fun RoomGreetListActivity.initDataCoroutine2() {
    showLoading()
    val roomId = getRoomId()
    val coroutineHttpResult = withHttpResultContext { getRoomGreetTextListCoroutine(roomId) }
    dismissLoading()
    if (coroutineHttpResult.successFul) {
        val roomGreetTxts = coroutineHttpResult.data?.roomGreetTxts
        val greetTxtBeanCount =
            coroutineHttpResult.data?.customerCount
        if (roomGreetTxts != null) {
            val pInfo = pendingItems
            val items = items
            // Both lists are cleared before refilling, so repeated loads do not duplicate entries.
            pInfo.clear()
            items.clear()
            for (roomGreetTxt in roomGreetTxts) {
                if (roomGreetTxt.isCustom) {
                    pInfo.add(GreetNormalItem(1, roomGreetTxt))
                } else {
                    items.add(GreetNormalItem(1, roomGreetTxt))
                }
            }
            // An empty response still clears the backing lists but leaves the adapter's current
            // rows as they were.
            if (roomGreetTxts.isNotEmpty()) {
                val dataList = ArrayList<Any>()
                dataList.addAll(items)
                dataList.addAll(pInfo)
                dataList.add(GreetHintItem(2, null))
                if (adapter == null) {
                    adapter = GreetTxtAdapter(dataList).apply {
                        setOnItemClickListener(GreetItemClickListener(this@initDataCoroutine2))
                    }
                    recyclerView?.adapter = adapter
                } else {
                    adapter?.setNewData(dataList)
                }
            }
        }
    } else {
        val data = coroutineHttpResult.errData
        RouteHelper.postEvent(coroutineHttpResult.errMsg)
        // The error message is posted 400 ms before the activity finishes.
        delay(400)
        finish()
    }
}
