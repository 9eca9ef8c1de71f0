/*
 * Binds each reward to an item_im_reward row: the image loads from pic, desc fills the name, the
 * count shows only when positive, and the view button gets a RecallClickAction carrying the item
 * and this adapter.
 */
package club.dratenia.mgvoice.core.dialog

import android.view.View
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.m_message.message.IMRewardModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.binding2.ImagePipelineInitializer
import family.recall.RecallClickAction

class ExplodeCrystalRewardAdapter(list: List<IMRewardModel>,
                                  @JvmField val enabled: Boolean = false
): BaseQuickAdapter<IMRewardModel, BaseViewHolder>(R.layout.item_im_reward,list){

    override fun convert(holder: BaseViewHolder, item: IMRewardModel) {
        ImagePipelineInitializer.createViewUrlRequest(holder.getView<BaseImageView>(R.id.iv_reward),item.pic).load()
        val tvCount = holder.getView<TextView>(R.id.tv_count)
        // A count of 3 shows "x3"; a zero or negative count hides the label with GONE, so it takes
        // no space in the row.
        if (item.count > 0) {
            tvCount.text = "x${item.count}"
            tvCount.visibility = View.VISIBLE
        }else{
            tvCount.visibility = View.GONE
        }
        holder.getView<TextView>(R.id.tv_rewardName).text = item.desc

        holder.getView<BaseCoreTextView>(R.id.btn_view)
            .setOnClickListener(RecallClickAction(item, 1, this))
    }

}
