package club.dratenia.mgvoice.m_room.gift.widget.free

import android.view.View
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.FreeGiftClaimRecordItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.binding2.ImagePipelineInitializer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RoomFreeGiftClaimRecordAdapter(list: ArrayList<FreeGiftClaimRecordItem> = arrayListOf()) :
    BaseQuickAdapter<FreeGiftClaimRecordItem, BaseViewHolder>(
        R.layout.item_room_free_gift_claim_record,
        list
    ) {
    /**
     * SimpleDateFormat is not thread-safe. One instance is shared by this adapter, and convert
     * runs on RecyclerView's UI thread.
     */
    private val dateFormat = SimpleDateFormat("yyyy-M-d HH:mm:ss", Locale.getDefault())

    /**
 * Populate the provided BaseViewHolder with a free-gift claim record item's data.
 *
 * Sets the formatted claim date, loads the gift icon, shows or hides the expired text,
 * and sets the quantity text based on the supplied item. Negative createdAt values are treated
 * as 0 and seconds-based timestamps are converted to milliseconds before formatting.
 *
 * @param helper The BaseViewHolder for the list item view.
 * @param item The FreeGiftClaimRecordItem to bind to the view.
 */
override fun convert(helper: BaseViewHolder, item: FreeGiftClaimRecordItem): Unit = item.run {
        val validTimestamp = if (createdAt < 0L) 0L else createdAt
        // Values below 10^10 are treated as seconds. For example, 1700000000 becomes 1700000000000
        // ms. A value of 0 stays 0 and formats as the epoch.
        val claimTimeMs = if (validTimestamp in 1L until 10000000000L) {
            validTimestamp * 1000L
        } else {
            validTimestamp
        }
        helper.getView<TextView>(R.id.tvRecordDate).text = dateFormat.format(Date(claimTimeMs))
        ImagePipelineInitializer.createViewUrlRequest(helper.getView<BaseImageView>(R.id.ivGift), icon).load()
        val expiredView = helper.getView<TextView>(R.id.tvExpired)
        // A blank or whitespace-only description hides the label.
        val expiredText = expiredDesc.trim()
        if (expiredText.isEmpty()) {
            expiredView.visibility = View.GONE
        } else {
            expiredView.visibility = View.VISIBLE
            expiredView.text = expiredText
        }
        helper.setText(R.id.tvQuantity, "x $count")
    }
}
