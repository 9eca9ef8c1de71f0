/*
 * Shows feedback reasons as a single-choice list of radio rows. convert draws each row from its
 * item's selected flag and records where the selected row sits. onItemClick moves the flag from
 * the old row to the tapped one and then redraws the whole list. selectedPosition is the state the
 * two share, so it has to point at the item whose flag is true.
 */
package club.dratenia.mgvoice.m_userhome.feedback

import android.view.View
import android.widget.ImageView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import feedback.FeedbackReason

class FeedbackTypeAdapter(layoutResId: Int, data: MutableList<FeedbackReason>?) :
    BaseTorririxQuickAdapter<FeedbackReason, BaseViewHolder>(layoutResId, data), BaseQuickAdapter.OnItemClickListener {

    /**
     * Index of the selected reason. It starts at 0, and convert overwrites it each time a row with
     * a true selected flag is bound.
     */
    var selectedPosition = 0

    public override fun convert(holder: BaseViewHolder, item: FeedbackReason?) {
        item?.apply {
            val iconView = holder.getView<ImageView>(R.id.iv_item_feedback)
            if (selected) {
                selectedPosition = holder.adapterPosition
                iconView?.apply {
                    setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_radio_button_selected))
                }
            } else {
                iconView?.apply {
                    setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_radio_button_normal))
                }
            }
            holder.setText(R.id.tv_item_feedback, text)
            val lineView = holder.getView<View>(R.id.line_view)
            // Only the last row hides its divider. With 3 reasons, position 2 is GONE and
            // positions 0 and 1 stay VISIBLE.
            if (holder.adapterPosition == data.size - 1) {
                lineView?.apply {
                    visibility = View.GONE
                }
            } else {
                lineView?.apply {
                    visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Tapping the row that is already selected changes nothing, so a tap can never leave the
        // list with no choice.
        if (position == selectedPosition) {
            return
        }
        data[selectedPosition].selected = false
        data[position].selected = true
        selectedPosition = position
        // A full refresh is needed because both the old row and the new row must redraw their
        // radio icons.
        notifyDataSetChanged()
    }
}
