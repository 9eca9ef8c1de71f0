/*
 * Binds PayStaticBanner items by view type, and unknown types get no binding. Type 1 loads the
 * picture into a plain image with a placeholder and FIT_XY on failure. Type 2 loads a background
 * picture and starts a 0.8 scale animation on the go button. The animator is kept in the item
 * view's tag under R.id.btn_go, so a rebind starts a new one only when none exists or the old one
 * has stopped.
 */
package club.dratenia.mgvoice.m_userhome.recharge

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import anim.attachScaleAnim
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.PayStaticBanner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.binding2.ImagePipelineInitializer
import recharge.BannerItemClickListener

class RechargeBannerAdapter(data: List<PayStaticBanner>?) :
    BaseQuickAdapter<PayStaticBanner, BaseViewHolder>(data) {

    override fun convert(helper: BaseViewHolder, item: PayStaticBanner) {

        when (helper.itemViewType) {
            1 -> {
                val imageView: View = helper.getView(R.id.image)
                // A null picture URL is passed as an empty string to the request.
                ImagePipelineInitializer.createViewUrlRequest(imageView, item.pic ?: "").apply {
                    failureScaleType = ImageView.ScaleType.FIT_XY
                    placeholderResId = R.color.black_05_percent_transparent
                }.load()

            }
            2 -> {
                ImagePipelineInitializer.createViewUrlRequest(helper.getView<BaseImageView>(R.id.iv_bannerBG), item.pic).load()

                // A rebind of the same view finds the running animator here and leaves it alone
                // instead of stacking a second one.
                val animator = helper.itemView.getTag(R.id.btn_go) as Animator?

                val button = helper.getView<BaseImageView>(R.id.btn_go)
                if (animator == null || !animator.isRunning) {
                    helper.itemView.setTag(R.id.btn_go, button?.attachScaleAnim(0.8f))
                }
            }
            else -> {

            }
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The listener is set again on each bind so it carries the holder and position of the
        // current binding.
        holder.itemView.setOnClickListener(BannerItemClickListener(this, holder, position))
    }
}
