/*
 * Shows a pair of recommended rooms, left and right, each with its own checkbox, inflated from the
 * new-comer recommendation layout. Callers fill leftRoom and rightRoom. When collectSelectedRooms
 * runs, it reads the checkboxes, forwards each checked room's id to RoomProviderManager and logs a
 * collect event for it, then fires enterRoooListener. The companion's setRoomTags is a standalone
 * helper that puts a single country tag on a TagViewRecyclerView.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager
import club.dratenia.mgvoice.core.databinding.LayoutNewComerRecommendRoomBinding
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import app.image.DpConverter as DensityUtils
import app.chat.helper.Action
import app.chat.helper.TagCountryBean
import app.chat.helper.TagBean

class RecommendRoomView(
        context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    /**
     * Inflating with attachToRoot true makes the layout's views children of this ConstraintLayout;
     * collectSelectedRooms reads its checkboxes through this binding.
     */
    val binding = LayoutNewComerRecommendRoomBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmField
    var leftRoom: BaseRoomBean? = null
    @JvmField
    var rightRoom: BaseRoomBean? = null
    var enterRoooListener: Action? = null

    /**
     * The checkboxes are read at call time and each side is handled on its own, so both, one or
     * neither room may be forwarded. The listener is invoked in every case.
     */
    fun collectSelectedRooms() {
        // The safe call compared with true treats a missing checkbox the same as an unchecked one.
        val leftSelected = binding.cbRoomRecommendationLeft?.isChecked == true
        val rightSelected = binding.cbRoomRecommendationRight?.isChecked == true
        if (leftSelected) {
            // A null id skips only the forward; the stat event below depends only on the room
            // itself being set.
            leftRoom?.id?.let {
                RoomProviderManager.forwardRoomId(it)
            }
            leftRoom?.let {
                // Both sides log the same event name with the same fixed position and collect-way
                // values; only the room and host ids differ.
                SalamStatManager.getInstance().statEvent("torririx_collectRoom", hashMapOf<String, Any>(
                        Pair("torririx_roomId_var", it.id),
                        Pair("torririx_hostId_var", it.creator_id),
                        Pair("torririx_roomPos_var", "newGiftRecom"), Pair("torririx_collectWay_var", "newGiftRecom")
                ))
            }
        }
        if (rightSelected) {
            rightRoom?.id?.let {
                RoomProviderManager.forwardRoomId(it)
            }
            rightRoom?.let {
                SalamStatManager.getInstance().statEvent("torririx_collectRoom", hashMapOf<String, Any>(
                        Pair("torririx_roomId_var", it.id),
                        Pair("torririx_hostId_var", it.creator_id),
                        Pair("torririx_roomPos_var", "newGiftRecom"), Pair("torririx_collectWay_var", "newGiftRecom")
                ))
            }
        }
        enterRoooListener?.perform()
    }

    companion object {

        @JvmStatic
        fun setRoomTags(tagViewRecyclerView: TagViewRecyclerView?, country: String?) {
            tagViewRecyclerView ?: return
            val tagCountry = TagCountryBean(country ?: "", viewSize = Pair(DensityUtils.dp2px(22f), DensityUtils.dp2px(16f)))
            val tag = TagBean(8, tagCountry)
            tagViewRecyclerView.setTags(arrayListOf(tag))
        }
    }
}
