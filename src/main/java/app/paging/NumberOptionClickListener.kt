/*
 * Serves two roles by casting target. As an Rx mapping function, it hands the string to a wrapped
 * UrlToRequestMapper and returns its observable. As an item-click listener, target must be a
 * RoomRedPacketDialog, and the clicked number option becomes selected.
 */
package app.paging

import android.view.View
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog
import com.chad.library.adapter.base.BaseQuickAdapter

class NumberOptionClickListener(val target: Any):io.reactivex.functions.Function<Any, Any>,BaseQuickAdapter.OnItemClickListener {

    //作为映射函数使用时,转交给包装的请求映射
    override fun apply(p0: Any): Any {
        return (target as UrlToRequestMapper).invoke(p0 as String) as io.reactivex.ObservableSource<*>
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // If the dialog has no numberAdapter yet, the click does nothing.
        val numberAdapter = (target as RoomRedPacketDialog).numberAdapter
        numberAdapter?.selectedPosition=position
        // A full refresh rebinds every row, including the previously selected one.
        numberAdapter?.notifyDataSetChanged()
    }
}
