/*
 * Feeds an endless horizontal keepsake carousel: the item count is Integer.MAX_VALUE, and each
 * position wraps onto the gift list with a modulo. centerIndex, set from outside after scrolling
 * stops, marks the focused item. On each bind, the center item animates to full size and opacity.
 * Every other item animates toward a shrunken, faded state shifted toward the center. Binding the
 * center item also passes its keepsake to listener.
 */
package app.room.ui2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.chat.helper.loadAvatar
import app.chat.view.isRtlLocale
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_userhome.model.Keepsakes

/**
 * 个人主页-互动CP-信物列表适配
 */
class GiftAdapter(val gifts: ArrayList<Keepsakes>) : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {

    var listener: KeepsakesUpdateHandler? = null
    /**
     * Half the difference between the two dimensions. Items right of center shift left by this
     * amount and items left of it shift right, and the direction is mirrored for RTL locales.
     */
    private val spacing =
        (ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_82) - ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_47)) / 2f

    var centerIndex = 1

    override fun getItemCount(): Int {
        // With this count, position % gifts.size repeats the list: with 3 gifts, positions 0, 3
        // and 6 all show gifts[0].
        return Integer.MAX_VALUE
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        // Guards the modulo below against division by zero while the list is empty.
        if (gifts.size == 0)
            return

        val gift = gifts[position % gifts.size]

        if (position == centerIndex) {
            listener?.invoke(gift)
        }

        holder.getImage()?.let {

            val translationX = when {
                position == centerIndex -> 0f
                position > centerIndex -> -spacing
                else -> spacing
            }

            val alpha = if (position == centerIndex) 1.0f else 0.7f

            val scaleX = if (position == centerIndex) 1.0f else 0.5731f

            val scaleY = if (position == centerIndex) 1.0f else 0.5645f

            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(it, "translationX", if (it.isRtlLocale()) -translationX else translationX),
                    ObjectAnimator.ofFloat(it, "scaleX", scaleX),
                    ObjectAnimator.ofFloat(it, "scaleY", scaleY),
                    ObjectAnimator.ofFloat(it, "alpha", alpha)
                )
                duration = 200
                interpolator = LinearInterpolator()
                start()
            }
            loadAvatar(it, gift.icon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.cp_bind_gift_item, parent, false)
        return GiftViewHolder(itemView!!)
    }

    class GiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val image: BaseImageView? = itemView.findViewById(R.id.keepsake_image)

        fun getImage() = image
    }
}
