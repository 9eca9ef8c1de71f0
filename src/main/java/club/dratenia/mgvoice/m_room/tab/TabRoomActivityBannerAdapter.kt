package club.dratenia.mgvoice.m_room.tab

import android.widget.ImageView
import app.binding2.ImagePipelineInitializer
import app.myroom.BannerViewClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.ActivityRoll
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import android.view.View

/**
 * Adapter for the activity banner: only type 1 rows are drawn, each with an icon loaded from its
 * URL and a red dot whose state comes from the item. A click listener is set on each row every
 * time it is bound, carrying that row's position.
 */
class TabRoomActivityBannerAdapter(data: MutableList<ActivityRoll>?) : BaseQuickAdapter<ActivityRoll, BaseViewHolder>(data) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // A new listener replaces the old one on each bind, so a recycled view always carries its
        // current position.
        holder.itemView.setOnClickListener(BannerViewClickListener(this,holder,position))
    }


    override fun convert(helper: BaseViewHolder, item: ActivityRoll) {
        if (helper.itemViewType == 1) {
            // A missing icon becomes an empty URL, so the load is still started.
            val url = item.icon.orEmpty()
            ImagePipelineInitializer.createViewUrlRequest(helper.getView(R.id.adapter_image), url).load()
            val redDot = helper.getView<ImageView>(R.id.iv_redDot)
            if (item.returnGiftData != null) {
                // When returnGiftData is present it alone decides: the dot shows only for state 0,
                // and a null state hides it.
                redDot.visibility = if (item.returnGiftData!!.state?.equals(0) == true) View.VISIBLE else View.GONE
            } else {
                // Without return-gift data, the item's isShowRedDot flag decides.
                if (item.isShowRedDot) {
                    redDot.visibility = View.VISIBLE
                } else {
                    redDot.visibility = View.GONE
                }
            }
        }
    }
}
