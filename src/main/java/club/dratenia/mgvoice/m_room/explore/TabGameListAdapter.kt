/*
 * Binds a mixed list of game entries into explore-tab rows, choosing what to draw from each row's
 * item view type. Types 1 and 2 go through the shared static binder, which sets the host avatar,
 * game icon, background and fee text. Type 3 loads two room covers for a room PK entry. Type 4
 * clips the row to rounded corners and shows a crystal event room cover and level icon. Items are
 * held as Any and cast to BaseGameBean, so every row of these four types must carry one.
 */
package club.dratenia.mgvoice.m_room.explore

import android.view.View
import android.widget.ImageView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.room.minigame.model.BaseGameBean
import com.chad.library.adapter.base.BaseViewHolder
import app.util3.FestivalCrystalManager
import app.image.DpConverter.dp2px as dp2Px
import app.chat.helper.loadRoomCoverLocked
import app.common.resource.ResourceHelper
import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import app.chat.view.clipToRoundedOutline
import app.chat.view.isRtlLocale

class TabGameListAdapter(gameList: MutableList<Any>) :
    BaseTorririxQuickAdapter<Any, BaseViewHolder>(gameList) {

    companion object {
        @JvmStatic
        fun bindGameItem(helper: BaseViewHolder, item: BaseGameBean) {
            helper.getView<AvatarBoxView>(R.id.game_list_avatar_view).bindUser(
                item.user,
                R.color.transparent_70_percent_white,
                R.dimen.qb_px_2
            )

            // Only type 1 gets the roshambo look; every other type that reaches here, such as 2
            // from convert, is drawn as a lucky wheel.
            when (helper.itemViewType) {
                1 -> {
                    helper.getView<ImageView>(R.id.game_list_type)
                        .setImageResource(R.drawable.ic_mini_game_roshambo)
                    helper.getView<View>(R.id.game_list_container)
                        .setBackgroundResource(R.drawable.bg_list_game_item_roshambo)

                    // When roshamboInfo is null the count text is set to null.
                    helper.setText(
                        R.id.game_list_bean_count,
                        item.roshamboInfo?.getFeeBeansShow()
                    )

                    helper.getView<ImageView>(R.id.game_list_bean_icon)
                        .setImageResource(R.drawable.ic_game_list_bean)
                }
                else -> {
                    helper.getView<ImageView>(R.id.game_list_type)
                        .setImageResource(R.drawable.ic_lucky_wheel_float)

                    // The fee icon is a coin when isCoinType() is true and a bean otherwise.
                    helper.getView<ImageView>(R.id.game_list_bean_icon)
                        .setImageResource(
                            if (item.isCoinType()) R.drawable.ic_coin else R.drawable.ic_game_list_bean
                        )
                    helper.getView<View>(R.id.game_list_container)
                        .setBackgroundResource(R.drawable.bg_list_game_item_luck_wheel)

                    // A missing luckyWheelInfo or fee leaves roomFeeCoins null, which clears the
                    // count text.
                    val feeCoins: String? = item.luckyWheelInfo?.getFeeBean()
                    // The multiplier sign goes on the other side of the amount for right-to-left text
                    val roomFeeCoins: String? = feeCoins?.let {
                        if (it.isRtlLocale()) {
                            // For a fee of "100" this gives "100 X", and the other branch gives "X
                            // 100". unicodeWrap adds direction marks so the pair keeps its order
                            // inside text of the opposite direction.
                            BidiFormatter.getInstance().unicodeWrap(
                                "${it} X",
                                TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR
                            )!!
                        } else {
                            BidiFormatter.getInstance().unicodeWrap(
                                "X ${it}",
                                TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR
                            )!!
                        }
                    }
                    helper.setText(R.id.game_list_bean_count, roomFeeCoins)
                }
            }
        }
    }

    /**
     * Any view type other than 1 to 4 is left unbound.
     */
    override fun convert(helper: BaseViewHolder, item: Any?) {
        when (helper.itemViewType) {
            1 -> {
                bindGameItem(helper, item as BaseGameBean)
            }
            2 -> {
                bindGameItem(helper, item as BaseGameBean)
            }
            3 -> {
                val rooms = (item as BaseGameBean).roomPkInfo?.getRooms()
                // Both covers load only when exactly two rooms are present. Otherwise neither view
                // is touched, so a recycled row keeps its earlier images.
                if (rooms?.size == 2) {
                    loadRoomCoverLocked(
                            helper.getView<BaseImageView>(R.id.game_list_avatar_view_1),
                            rooms[0].room?.icon ?: "",
                            rooms[0].room?.isRoomLocked
                        )

                    loadRoomCoverLocked(
                            helper.getView<BaseImageView>(R.id.game_list_avatar_view_2),
                            rooms[1].room?.icon ?: "",
                            rooms[1].room?.isRoomLocked
                        )
                }
            }
            4 -> {
                item as BaseGameBean
                // Rounds the whole row with a 10 dp corner radius, converted to pixels first.
                clipToRoundedOutline(dp2Px(10f), helper.itemView)
                // Without a room the cover is not loaded, but the crystal icon below is still set.
                item.burstCrystalInfo?.room?.let { safeRoom ->
                    loadRoomCoverLocked(helper.getView<BaseImageView>(R.id.game_list_avatar_view),
                        safeRoom.icon ?: "",
                        safeRoom.isRoomLocked
                    )
                }
                // The current level may be null and is passed as-is to pick the step icon.
                helper.getView<ImageView>(R.id.game_list_crystal).setImageResource(
                    FestivalCrystalManager.getCrystalStepIcon(
                        item.burstCrystalInfo?.getCurrentLevel()
                    )
                )
            }
        }
    }

}
