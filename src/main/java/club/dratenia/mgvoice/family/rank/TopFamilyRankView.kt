/*
 * Frame view that shows one podium slot of the family ranking. Its layout is inflated into the
 * frame when the view is constructed. Callers size the slot for its rank through updateRankLayout,
 * which also hides the avatar and description when the slot has no item.
 */
package club.dratenia.mgvoice.family.rank

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_family.databinding.FamilyTopRankContainerLayoutBinding

class TopFamilyRankView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs) {

    val binding = run {
        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated layout becomes a child of this frame and the
        // binding keeps its views.
        FamilyTopRankContainerLayoutBinding.inflate(inflater, this, true)
    }

    /**
     * 更新名次布局，itemIsNull 时隐藏描述和头像
     * @param rank 1 2 3
     */
    fun updateRankLayout(rank: Int, itemIsNull: Boolean) {
        val visibility = if (itemIsNull) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // Sizes are applied even to empty slots, so an empty podium position keeps the same
        // footprint as a filled one.
        applyRankSizes(rank)
        binding.descContainerId?.isVisible = visibility == View.VISIBLE
        binding.toprankAvatarId?.isVisible = visibility == View.VISIBLE
    }

    /**
     * 根据名次设置奖牌、头像、描述容器的尺寸和背景图
     */
    fun applyRankSizes(rank: Int) {
        // Rank 1 gets the larger dimensions and every other rank the smaller ones; for example,
        // rank 2 gets a qb_px_83 medal container and a qb_px_73 avatar.
        binding.toprankImgContainerId?.layoutParams?.let { it.height = if (rank == 1) {
            resources.getDimensionPixelOffset(R.dimen.qb_px_97)
        } else {
            resources.getDimensionPixelOffset(R.dimen.qb_px_83)
        } }
        // The width copies the height set just above, so this line must follow it to keep the
        // container square. The same order applies to the avatar below.
        binding.toprankImgContainerId?.layoutParams?.let { it.width = it.height }
        binding.toprankAvatarId?.layoutParams?.let { it.height = if (rank == 1) {
            resources.getDimensionPixelOffset(R.dimen.qb_px_86)
        } else {
            resources.getDimensionPixelOffset(R.dimen.qb_px_73)
        } }
        binding.toprankAvatarId?.layoutParams?.let { it.width = it.height }
        binding.toprankDescContainerId?.layoutParams?.let { it.height = if (rank == 1) {
            resources.getDimensionPixelOffset(R.dimen.qb_px_186)
        } else {
            resources.getDimensionPixelOffset(R.dimen.qb_px_167)
        } }

        // Any rank other than 1 or 2, including out-of-range values, uses the third-place
        // background.
        binding.toprankBgId?.setImageResource(when (rank) {
            1 -> R.drawable.ic_family_rank_top_1
            2 -> R.drawable.ic_family_rank_top_2
            3 -> R.drawable.ic_family_rank_top_3
            else -> {
                R.drawable.ic_family_rank_top_3
            }
        })
    }

}
