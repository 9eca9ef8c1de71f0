/*
 * Binds one medal section per row: the section's level name and medal count, a level image sized
 * by level, and a nested four-column grid of that section's medals. Each bind builds a fresh grid
 * adapter over the section's list. A tap in that grid is forwarded through medalListener with the
 * section's whole list and the tapped position.
 */
package club.dratenia.mgvoice.m_userhome.user.widget

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImagePipelineInitializer
import app.image.DpConverter
import app.userhome.medal.MedalSelectionHandler
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.MedalSectionBean
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UserHomMedalAdapter(
    layoutResId: Int, data: List<MedalSectionBean>
) : BaseTorririxQuickAdapter<MedalSectionBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Receives the section's medal list and the tapped index; while it is null, taps in the grid
     * do nothing.
     */
    var medalListener: MedalSelectionHandler? = null

    override fun convert(helper: BaseViewHolder, item: MedalSectionBean) {
        helper.setText(R.id.tv_label, item.level)
        // A null medal list counts as zero, so the label reads "(0)".
        val count = item.medalList?.size ?: 0
        helper.setText(R.id.tv_count, "($count)")
        val image = helper.getView<BaseImageView>(R.id.iv_level)
        val lp = image.layoutParams
        // Only the level string picks the width: "SS" gets dp2px(22), "SSS" gets dp2px(31), and
        // any other value gets dp2px(13). The height is dp2px(16) in every case.
        val width = when (item.level) {
            "SS" -> {
                DpConverter.dp2px(22)
            }
            "SSS" -> {
                DpConverter.dp2px(31)
            }
            else -> {
                DpConverter.dp2px(13)
            }
        }
        lp.width = width
        lp.height = DpConverter.dp2px(16)
        ImagePipelineInitializer.createViewUrlRequest(image, item.levelImg).apply {
            failureScaleType = ImageView.ScaleType.FIT_XY
            load()
        }
        val rv = helper.getView<RecyclerView>(R.id.recyclerView)
        rv.isNestedScrollingEnabled = false
        // A null or empty list hides the grid; otherwise a new four-column layout manager and
        // adapter replace whatever the recycled row held.
        if (!item.medalList.isNullOrEmpty()) {
            rv.visibility = View.VISIBLE
            rv.layoutManager = GridLayoutManager(rv.context, 4)
            val adapter = UserHomeMedalGridAdapter(item.medalList!!)
            adapter.setOnItemClickListener { adapter, view, position ->
                medalListener?.invoke(item.medalList!!, position)
            }
            rv.adapter = adapter
        } else {
            rv.visibility = View.GONE
        }
    }
}
