/*
 * Times and reports the first room entry made from a room list. A caller must first put a
 * SystemClock.elapsedRealtime start into durations under a list type. recordFirstEnter then sends
 * one event with the elapsed seconds, the rank and a per-type count, and drops that start. While
 * RoomLifecycleObserver keeps the object registered as a dialog listener, showing any dialog
 * clears all pending starts.
 */
package app.room.stat

import android.os.SystemClock
import androidx.collection.SparseArrayCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.common.resource.DialogController
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 首次進入房間統計
 */
object FirstEnterRoomStat : DialogController.DialogListener {
    @JvmField val durations = SparseArrayCompat<Long>(2)
    val counts = SparseArrayCompat<Int>(2)
    val observer = RoomLifecycleObserver()

    @JvmStatic fun recordFirstEnter(listType: Int, rank: Int, entered: Boolean) {
        if (durations.containsKey(listType)) {
            val duration = SystemClock.elapsedRealtime() - durations.get(listType, 0L)
            val sourceStr = when (listType) {
                1 -> "recommendList"
                2 -> "newRoomLis"
                else -> ""
            }
            // The count starts at 1 for a list type and rises by one after each event: 1, then 2,
            // and so on.
            val count = counts.get(listType, 1)
            val roomStr = Pair("torririx_roomPos_var", sourceStr)
            // Milliseconds become seconds rounded half-up to three places: 1234 ms gives 1.234f,
            // whose double form 1.2339999… rounds back to 1.234.
            val s = BigDecimal((duration / 1000f).toDouble()).setScale(3, RoundingMode.HALF_UP).toDouble()
            val timeStr = Pair("torririx_time_var", s)
            val isEnter = Pair("torririx_isEnter_var", if (entered) "Y" else "N")
            val rankStr = Pair("torririx_roomRank_var", rank.toString())
            val countStr = Pair("torririx_countNum_var", count.toString())
            SalamStatManager.getInstance()
                .statEvent(
                    "torririx_firstEnterRoom",
                    hashMapOf(roomStr, timeStr,isEnter,rankStr,countStr)
                )
            counts.put(listType, count + 1)
        }
        // The start is removed even when nothing was reported, so each start yields at most one
        // event.
        durations.remove(listType)
    }

    override fun onShow() {
        durations.clear()
    }

    class RoomLifecycleObserver : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            (DialogController.listeners ?: ArrayList<DialogController.DialogListener>().also { DialogController.listeners = it })
                .add(FirstEnterRoomStat)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            DialogController.listeners?.remove(FirstEnterRoomStat)
        }
    }

}
