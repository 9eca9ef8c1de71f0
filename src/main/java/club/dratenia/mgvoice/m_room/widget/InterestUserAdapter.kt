/*
 * Binds interested users into list items showing avatar, sex icon, wave animation and mic or room
 * state, and uses InterestViewHolder to report each shown user once per visible period. convert
 * stores the bound item on the holder so that the exposure callback can read the user id and
 * position later.
 */
package club.dratenia.mgvoice.m_room.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.view.setGone
import app.chat.view.setInvisible
import app.chat.view.showView
import app.common.context.AppContextHolder
import chat.list.ExposureTracker
import club.dratenia.lib_ui.widget.recyclerview.LifeCycleAdapter
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.InterestedUser
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import com.chad.library.adapter.base.BaseViewHolder

class InterestUserAdapter(layoutResId: Int, data: MutableList<InterestedUser?>?) :
    LifeCycleAdapter<InterestedUser?, LifecycleViewHolder>(layoutResId, data) {

    /**
     * Every holder is an InterestViewHolder, which the cast at the start of convert relies on.
     */
    override fun createHolder(view: View): LifecycleViewHolder = InterestViewHolder(view)

    override fun convert(helper: BaseViewHolder, item: InterestedUser?) {
        helper as InterestViewHolder
        // 用户头像
        val portrait = helper.getView<CommonAvatarView>(R.id.item_avatar_id)
        portrait?.bindAvatar(item?.user)
        // 性别
        val sex: ImageView? = helper.getView(R.id.item_sex)
        // The icon is hidden only when sexNotSet returns true; otherwise it is shown, selected for
        // female, so a null item or user shows it unselected.
        sex?.run {
            setGone()
            if (item?.user?.sexNotSet() != true) {
                if (item?.user?.isFemale() == true) {
                    isSelected = true
                    showView()
                } else {
                    isSelected = false
                    showView()
                }
            }
        }
        // waver
        val wave: RoundWaveView? = helper.getView(R.id.waveView)
        // Being on the mic wins over being in the room (type 1 versus 2); with neither, the wave
        // stays invisible but keeps its space.
        wave?.run {
            setInvisible()
            if (item?.isInMic == true) {
                showView()
                setType(1)
            } else if (item?.isInRoom == true) {
                showView()
                setType(2)
            }
        }
        // 状态
        val stateTv: TextView? = helper.getView(R.id.item_state_id)
        // Same precedence as the wave: mic text unselected, room text selected, and the label is
        // hidden when neither applies.
        stateTv?.run {
            setGone()
            if (item?.isInMic == true) {
                showView()
                isSelected = false
                text = AppContextHolder.context.resources.getString(R.string.user_on_mic)
            } else if (item?.isInRoom == true) {
                showView()
                isSelected = true
                text = AppContextHolder.context.resources.getString(R.string.user_in_room)
            }
        }
        // Stored after binding so onExpose reports the user currently shown by this holder.
        helper.user = item
    }

    class InterestViewHolder(itemView: View) : LifecycleViewHolder(itemView), ExposureTracker.Exposable {
        @JvmField
        var user: InterestedUser? = null
        var shouldReport: Boolean = true

        /**
         * Reports at most once until stop re-arms it; positionRank is 1-based, so adapter position
         * 0 is sent as "1". shouldReport is cleared even when the user id is null, so that case is
         * never reported.
         */
        override fun onExpose() {
            if (user != null && shouldReport) {
                val userId = user?.user?.id
                if (userId != null) {
                    SalamStatManager.getInstance()
                        .statEvent(
                            "torririx_InterestUserShow",
                            hashMapOf(
                                "torririx_beUserId_var" to userId,
                                "torririx_positionRank_var" to (adapterPosition + 1).toString()
                            )
                        )
                }
                shouldReport = false
            }
        }

        /**
         * Re-arms reporting so the next exposure after stopping is counted again.
         */
        override fun stop() {
            super.stop()
            shouldReport = true
        }
    }
}
