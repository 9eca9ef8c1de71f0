/*
 * Binds lucky-draw award cells, marking the cell at selectedPosition as selected and pulsing it
 * with an endless scale animation. Each bind first cancels any animation stored in the item view's
 * tag and resets the scale. This matters because recycled views can carry an animation from an
 * earlier position. The lower text shows desc when present, otherwise a compact coin amount beside
 * a coin icon, otherwise nothing.
 */
package club.dratenia.mgvoice.m_room.daily_sign_in

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.DailySignInLuckyGiftAward
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.formatCompact

class SignInLuckyDrawAwardAdapter(layoutResId: Int, data: MutableList<DailySignInLuckyGiftAward?>) :
    BaseQuickAdapter<DailySignInLuckyGiftAward, BaseViewHolder>(layoutResId, data) {

    /**
     * Adapter position treated as selected. Changing it only affects cells when they are bound
     * again.
     */
    var selectedPosition: Int = 0

    override fun convert(helper: BaseViewHolder, item: DailySignInLuckyGiftAward?) {
        val containerView = helper.itemView
        val isBeenSelected = helper.absoluteAdapterPosition == selectedPosition

        // 停止并清理旧的动画
        val oldAnimator = containerView.getTag(R.id.cl_luckDrawItem) as? AnimatorSet
        // The running AnimatorSet lives in the view tag under cl_luckDrawItem. Cancelling and
        // clearing it first stops a reused view from pulsing at the wrong position.
        oldAnimator?.cancel()
        containerView.setTag(R.id.cl_luckDrawItem, null)

        // 重置视图状态
        containerView.scaleX = 1.0f
        containerView.scaleY = 1.0f
        containerView.isSelected = isBeenSelected

        // 为选中项启动新动画
        if (isBeenSelected) {
            // Each cycle scales 1.0 to 1.05 and back over 1000 ms and repeats forever. X and Y run
            // together so the cell grows evenly.
            val scaleXAnimator = ObjectAnimator.ofFloat(containerView, "scaleX", 1.0f, 1.05f, 1.0f)
            val scaleYAnimator = ObjectAnimator.ofFloat(containerView, "scaleY", 1.0f, 1.05f, 1.0f)
            val animationDuration = 1000L

            for (animator in arrayOf(scaleXAnimator, scaleYAnimator)) {
                animator.duration = animationDuration
                animator.repeatCount = ValueAnimator.INFINITE
                animator.interpolator = LinearInterpolator()
            }

            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
            animatorSet.start()

            // 保存动画集合以便后续取消
            containerView.setTag(R.id.cl_luckDrawItem, animatorSet)
        }

        val ivCoin = helper.getView<ImageView>(R.id.iv_coin)
        val ivAction = helper.getView<CommonDynamicImageView>(R.id.iv_pic)
        // A null item or null image loads an empty string.
        ivAction.loadImage(item?.image ?: "", null)

        val tvCoinCount = helper.getView<TextView>(R.id.tv_price)
        val tvAwardDesc = helper.getView<TextView>(R.id.tv_name)
        tvAwardDesc.text = item?.text
        tvAwardDesc.setTextSize(12.0f)

        // desc takes priority over coin: when desc is set, it goes into the price view and the
        // coin icon is hidden.
        if (item?.desc != null && item.desc.isNotEmpty()) {
            tvCoinCount.text = item.desc
            ivCoin.visibility = View.GONE
        } else if (item?.coin != null && item.coin.isNotEmpty()) {
            ivCoin.visibility = View.VISIBLE
            tvCoinCount?.text = item.coin.toDouble().formatCompact(false)
        } else {
            tvCoinCount.text = ""
            ivCoin.visibility = View.GONE
        }
    }
}
