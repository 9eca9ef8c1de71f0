/*
 * Shows a heat value for the room rank as text set directly from the given string;
 * setRankHotNumber() does nothing when the layout lacks the text view.
 */
package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import club.dratenia.mgvoice.R

class RoomRankHotView(context: Context,attributeSet: AttributeSet?) : FrameLayout(context,attributeSet){
    private val hotNumberView : TextView?
    init {
        val rootView = LayoutInflater.from(getContext()).inflate(R.layout.room_rank_hot_layout, this)
        hotNumberView = findViewById(R.id.rank_hot_num)
    }

    fun setRankHotNumber(count : String){
        hotNumberView?.text = count
    }
}
