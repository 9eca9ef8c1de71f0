/*
 * Binds daily sign-in award cards and limits the list to the first seven awards.
 */
package club.dratenia.mgvoice.m_room.daily_sign_in

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.DailySignInAward
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.binding2.ImagePipelineInitializer.Companion.createViewUrlRequest

class SignInStepAdapter(layoutResId: Int, data: List<DailySignInAward>?) :
    BaseQuickAdapter<DailySignInAward, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: DailySignInAward?) {
        val dailySignInAward = item
        val vBg: View? = holder.getView(R.id.v_bg)
        // The seventh card, at adapter position 6, gets its own background; every other position
        // uses the common one.
        if (holder.absoluteAdapterPosition == 6) {
            vBg?.setBackgroundResource(R.drawable.torririx_sign_image2_bg)
        } else {
            vBg?.setBackgroundResource(R.drawable.torririx_sign_image_bg)
        }
        val request = createViewUrlRequest(
            holder.getView<BaseImageView>(R.id.iv_award),
            dailySignInAward?.image ?: ""
        )
        request.failureScaleType = ImageView.ScaleType.FIT_CENTER
        request.load()
        val vComplete: View? = holder.getView(R.id.v_complete)
        // The completion overlay shows only when open equals 2. A null item or any other value
        // hides it, which also clears the state a recycled holder carried.
        if (dailySignInAward != null && dailySignInAward.open == 2) {
            vComplete?.visibility = View.VISIBLE
        } else {
            vComplete?.visibility = View.GONE
        }
        val txAwardName: TextView? = holder.getView(R.id.tv_awardName)
        txAwardName?.text = dailySignInAward?.name
    }

    /**
     * 设置每日签到物品的列表
     *
     * @param awards 每日签到物品组成的列表
     */
    fun setAwardList(awards: List<DailySignInAward>) {
        val dailyAwardList: MutableList<DailySignInAward> = ArrayList()
        // 只获取7日内的物品
        awards.forEachIndexed { index, dailySignInAward ->
            if (index < 7) dailyAwardList.add(dailySignInAward)
        }
        setNewData(dailyAwardList)
    }


}
