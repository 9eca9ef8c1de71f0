/*
 * Shows a rank count as text, with a red-dot image that can be shown or hidden, inflated from one
 * layout into this frame.
 */
package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import club.dratenia.mgvoice.R

class RoomRankCountView(context: Context,attributeSet: AttributeSet?) : FrameLayout(context,attributeSet){
    private val countView : TextView?
    private val redDotView: ImageView?
    init {
        val rootView = LayoutInflater.from(getContext()).inflate(R.layout.room_rank_count_layout, this)
        countView = findViewById(R.id.rank_count_num)
        redDotView = findViewById(R.id.iv_rank_count_notify)
    }

    fun setRankCount(count:String) {
        countView?.text = count
    }

    fun setRedDotShow(isShow: Boolean){
        // Toggles between VISIBLE and GONE; it does nothing if the layout has no dot view.
        redDotView?.isVisible = isShow
    }
}
