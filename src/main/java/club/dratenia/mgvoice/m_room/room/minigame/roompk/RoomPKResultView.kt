/*
 * Displays the outcome of a room PK: a header image, a tail image, a tip text and up to three top
 * contributors. The binding inflates the layout into this view. init then gathers the three avatar
 * views and the three name views into two lists indexed by rank. bindPkResult chooses drawables,
 * text and color from the result code, applies them to the header, tail, tip and rings, and then
 * fills or clears each rank slot.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roompk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_room.databinding.RoomPkResultBinding
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPKResult

import app.about.handlers.RouteHelper
import app.common.context.AppContextHolder
import color.ColorResolver

class RoomPKResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    val binding: RoomPkResultBinding? = RoomPkResultBinding.inflate(
        LayoutInflater.from(context), this
    )
    /**
     * userViews and userNameViews must keep the same length and order, because bindPkResult looks
     * up a name view by the index of its avatar.
     */
    var userViews = ArrayList<AvatarBoxView?>()
    var userNameViews = ArrayList<TextView?>()

    init {
        userViews.add(binding?.ivRoomPkTop1)
        userViews.add(binding?.ivRoomPkTop2)
        userViews.add(binding?.ivRoomPkTop3)

        userNameViews.add(binding?.ivRoomPkTop1Name)
        userNameViews.add(binding?.ivRoomPkTop2Name)
        userNameViews.add(binding?.ivRoomPkTop3Name)
    }

    fun bindPkResult(pkResult: RoomPKResult) {

        // These defaults stay in place when resultCode is not 1, 2 or 3. The tip then shows
        // significant_contribution in common_yellow_1, and the zero ids clear the header, tip and
        // ring backgrounds.
        var textRes = R.string.significant_contribution
        var bgRes = 0
        var cvcBgRes = 0
        var textBgRes = 0
        var tailBg = 0
        var textColor = R.color.common_yellow_1
        // 3 平局, 2 失败, 1 胜利
        when (pkResult.resultCode) {
            3 -> {
                textRes = R.string.pk_drew
                bgRes = R.drawable.torririx_pk_image_tie
                textColor = R.color.white
                textBgRes = R.drawable.torririx_pk_defeat_textbg
                cvcBgRes = R.drawable.bg_cbcbcb_circle
                tailBg = R.drawable.torririx_pk_tc_defeat_bg
            }
            // A defeat shares every drawable with a tie and differs only in its tip text.
            2 -> {
                textRes = R.string.significant_contribution
                bgRes = R.drawable.torririx_pk_image_defeat
                textColor = R.color.white
                textBgRes = R.drawable.torririx_pk_defeat_textbg
                cvcBgRes = R.drawable.bg_cbcbcb_circle
                tailBg = R.drawable.torririx_pk_tc_defeat_bg
            }
            1 -> {
                textRes = R.string.pk_win
                bgRes = R.drawable.torririx_pk_image_victory
                textColor = R.color.pk_room_cover_border_color
                textBgRes = R.drawable.torririx_pk_win_textbg
                cvcBgRes = R.drawable.bg_ffbf00_circle
                tailBg = R.drawable.torririx_pk_tc_win_bg
            }
        }

        binding?.bgTail?.apply {
            setImageResource(tailBg)
        }

        binding?.bgHead?.apply {
            setBackgroundResource(bgRes)
        }

        binding?.tips?.apply {
            setBackgroundResource(textBgRes)
        }

        binding?.tips?.apply {
            setTextColor(ColorResolver.getColor(AppContextHolder.appContext, textColor))
        }

        binding?.tips?.apply {
            setText(textRes)
        }

        binding?.vRoomPkTop1Ring?.apply {
            setBackgroundResource(cvcBgRes)
        }

        binding?.vRoomPkTop2Ring?.apply {
            setBackgroundResource(cvcBgRes)
        }

        binding?.vRoomPkTop3Ring?.apply {
            setBackgroundResource(cvcBgRes)
        }

        // When topUsers is null, the avatars, names and click listeners from an earlier bind stay
        // as they were.
        pkResult.topUsers?.apply {
            userViews.forEachIndexed { index, avatarBoxView ->
                val nameView = userNameViews[index]
                // With two top users, slots 0 and 1 are bound and slot 2 is cleared. With more
                // than three, only the first three are shown.
                if (size > index) {
                    val user = get(index)
                    avatarBoxView?.apply {
                        bindUser(user)
                    }
                    nameView?.apply {
                        setText(user.name)
                    }
                    // One listener serves both the avatar and the name, so a tap on either opens
                    // the same profile.
                    val userClickListener = UserClickListener(user.id)
                    avatarBoxView?.setOnClickListener(userClickListener)
                    nameView?.setOnClickListener(userClickListener)

                } else {
                    // Clearing the listeners keeps an empty slot from opening the profile of a
                    // user bound earlier.
                    avatarBoxView?.apply {
                        bindUser(null)
                    }
                    nameView?.apply {
                        setText("")
                    }
                    avatarBoxView?.setOnClickListener(null)
                    nameView?.setOnClickListener(null)

                }
            }

        }
    }

    /**
     * Opens the /me/home_page route with the userId it was created with.
     */
    class UserClickListener(private val userId: String) : OnClickListener {
        override fun onClick(v: View?) {
            RouteHelper.buildPostcard("/me/home_page")
                .withString("userId", userId)
                .navigation()
        }

    }
}
