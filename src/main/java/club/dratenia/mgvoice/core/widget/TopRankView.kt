/*
 * Draws one podium entry of a top-three ranking. Rank 1 gets larger avatar, frame and description
 * sizes than the other ranks, plus a selected state. The background image comes from one of two
 * drawable sets, picked by the room-rank flag. setRoomTopRank must be called before applyRankSize
 * or setRankInfo for the flag to take effect. setGoldIcon puts the currency icon at the start or
 * end of the coin text, depending on layout direction.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.chat.view.isRtlLocale
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.databinding.TopRankContainerLayoutBinding

class TopRankView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflates and attaches the binding's layout to this FrameLayout when the view is built.
     */
    val binding: TopRankContainerLayoutBinding? =
            TopRankContainerLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 设置对应排名下的大小
     */
    fun setRankInfo(rank: Int, hit: Boolean) {
        // Sizing comes first. Then a true hit hides the description and avatar, and a false hit
        // shows them again.
        applyRankSize(rank)
        val visibility = if (hit) View.GONE else View.VISIBLE
        binding?.toprankDescContainerId?.visibility = visibility
        binding?.toprankAvatarId?.visibility = visibility
    }

    /**
     * 调整排行对应排序的大小
     */
    fun applyRankSize(rank: Int) {

        // Only rank 1 takes the larger dimension, so ranks 2 and 3, and any other value, all get
        // the smaller size.
        binding?.toprankImgContainerId?.layoutParams?.apply {
            this.height = if (rank == 1) {
                resources.getDimensionPixelOffset(R.dimen.qb_px_108)
            } else {
                resources.getDimensionPixelOffset(R.dimen.qb_px_98)
            }
        }
        // The width is copied from the height just set, which keeps the frame square, for example
        // 108 by 108 px-units for rank 1.
        binding?.toprankImgContainerId?.layoutParams?.apply {
            this.width = binding?.toprankImgContainerId?.layoutParams?.height ?: 0
        }

        binding?.toprankAvatarId?.layoutParams?.apply {
            this.height = if (rank == 1) {
                resources.getDimensionPixelOffset(R.dimen.qb_px_70)
            } else {
                resources.getDimensionPixelOffset(R.dimen.qb_px_60)
            }
        }
        binding?.toprankAvatarId?.layoutParams?.apply {
            this.width = binding?.toprankAvatarId?.layoutParams?.height ?: 0
        }


        binding?.toprankDescContainerId?.layoutParams?.apply {
            this.height = if (rank == 1) {
                resources.getDimensionPixelOffset(R.dimen.qb_px_96)
            } else {
                resources.getDimensionPixelOffset(R.dimen.qb_px_75)
            }
        }
        // The selected state is cleared first so that a view reused for a lower rank does not keep
        // rank 1's state.
        binding?.toprankDescContainerId?.isSelected = false
        if (rank == 1) {
            binding?.toprankDescContainerId?.isSelected = true
        }
        // Any rank other than 1 or 2 falls to the third drawable. For example, rank 5 with the
        // room flag on shows ic_room_rank_top_3.
        binding?.toprankBgId?.setImageResource(
                if (isRoomTopRank) {
                    when (rank) {
                        1 -> R.drawable.ic_room_rank_top_1
                        2 -> R.drawable.ic_room_rank_top_2
                        else -> R.drawable.ic_room_rank_top_3
                    }
                } else {
                    when (rank) {
                        1 -> R.drawable.ic_rank_top_1
                        2 -> R.drawable.ic_rank_top_2
                        else -> R.drawable.ic_rank_top_3
                    }
                }
        )
    }

    /**
     * 设置货币的图标
     */
    fun setGoldIcon(resId: Int) {
        val drawable = resources.getDrawable(resId)
        binding?.toprankConinTextId?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        // In a right-to-left locale, the second call replaces the left icon with a right one, so
        // only one side ever has the drawable.
        if (this.isRtlLocale()) {
            binding?.toprankConinTextId?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    /**
     * Declared after its use but initialised to false when the view is built. It is read only
     * while applyRankSize runs.
     */
    private var isRoomTopRank = false
    fun setRoomTopRank(bol: Boolean) {
        isRoomTopRank = bol
    }
}
