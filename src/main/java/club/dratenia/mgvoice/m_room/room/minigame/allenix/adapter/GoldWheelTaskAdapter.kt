/*
 * Binds the gold wheel task rows. Each row shows a ticket count, the task name followed by a
 * "(process/goal)" suffix drawn with a bold typeface span, and a rounded status button whose color
 * and text follow the task status. The status view is registered as a child click target, so the
 * adapter's item-child click listener receives taps on it. The span provider is resolved lazily
 * once and reused for every row.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix.adapter

import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelTask
import color.ColorResolver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import app.font.CustomBoldTypefaceProvider

class GoldWheelTaskAdapter(data: ArrayList<GoldWheelTask>) :
    BaseQuickAdapter<GoldWheelTask, BaseViewHolder>(R.layout.room_gold_wheel_item_task, data) {

    /**
     * Resolved on the first bind and shared by all rows. The null check below covers a provider
     * that yields no span; those rows get plain text.
     */
    private val typefaceSpanLazy = lazy(CustomBoldTypefaceProvider())

    override fun convert(helper: BaseViewHolder, item: GoldWheelTask?) {
        helper.addOnClickListener(R.id.tv_task_status)
        helper.setText(R.id.tv_ticket_num, "x${item?.awardVotes?: 0}")

        helper.getView<TextView>(R.id.tv_ticket_task)?.let { taskView ->
            val label = item?.name?: ""
            val desc = "(${item?.process?: ""}/${item?.goal?: ""})"
            val labelText = label + desc
            val spannableText = SpannableString(labelText)
            // Because desc is appended last, its range normally ends at the end of the text. For
            // example, name "Send gifts" with process 3 and goal 5 gives "Send gifts(3/5)", and
            // the bold range is 10 to 15.
            val startPosition = labelText.indexOf(desc)
            val spanner = typefaceSpanLazy.value
            if (spanner != null) {
                spannableText.setSpan(spanner, startPosition, startPosition + desc.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            taskView.text = spannableText
        }

        helper.getView<TextView>(R.id.tv_task_status)?.let { statusView ->
            val clickable = if (item?.status == 1) true else false
            val isDone = if (item?.status == 2) true else false

            // A fresh drawable is built on every bind, so no two rows share one. Its corner radius
            // comes from the qb_px_15 dimension.
            statusView.background = GradientDrawable().apply {
                cornerRadius = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_15).toFloat()
                val color = if (clickable) R.color.color_EC9813 else R.color.color_DD
                setColor(ColorResolver.getColor(AppContextHolder.context, color))
            }
            val statusStrId = if (isDone) R.string.room_gold_wheel_ticket_done else R.string.room_gold_wheel_ticket_get
            statusView.text = ResourceHelper.getString(statusStrId)
        }
    }
}
