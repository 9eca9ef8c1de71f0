/*
 * Room notice message read from key "c", whose user decides both the entrance animation and the
 * chat text. getRoomEnterAnimType picks one of five Mode values from the user, a valid enter
 * animation and needPlayVehicle. getMessageShowContent maps messageType to a string resource and
 * formats it with the bidi-wrapped user name. For other types it falls back to the vehicle welcome
 * text or null. canShowOnScreen calls getMessageShowContent, so any message that yields no text
 * stays off screen.
 */
package club.dratenia.mgvoice.m_room.model.message

import android.content.Context

import androidx.annotation.Keep
import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat

import app.support.Mode
import app.common.context.AppContextHolder
import app.room.enteranim.RoomEnterAnimItem
import app.text.SafeSpannableBuilder
import app.image.StringFormatter

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

import com.google.gson.annotations.SerializedName

@Keep
open class RoomCommonInfoMessage : RoomCommonMessage(), RoomEnterAnimItem<User> {

    @SerializedName("c")
    var commonInfo: CommonInfoBean? = null

    /**
     * Optional callback held for callers; nothing in this class invokes it.
     */
    var clickIfNeed: (() -> Unit)? = null

    override fun getData(): User? {
        return getUser()
    }

    fun getUser(): User? {
        return commonInfo?.user
    }

    fun getOnlineUser(): CommonInfoBean.OnlineUserInfo? {
        return commonInfo?.info
    }


    /**
     * A missing user or name becomes an empty string, which is still formatted into the vehicle
     * welcome text.
     */
    private fun getVehicleNameCorrectText(): String {
        return commonInfo?.user?.name.orEmpty().let { userName ->
            StringFormatter.format(R.string.store_goods_room_vehicle_welcome, userName)
        }
    }

    override fun getRoomEnterAnimType(): Mode {
        // Without a user no animation is chosen, before any vehicle check.
        val user = getUser() ?: return Mode.Idle.INSTANCE
        val needPlayVehicle = needPlayVehicle()
        val hasVehicle = hasVehicle()

        val hasEnterAnim =
            user.enterAnim != null && user.enterAnim?.isValid == true && StringFormatter.isNotEmpty(
                user.enterAnim?.previewPicUrl
            )
        // Enter animation with a playable vehicle gives Hidden; enter animation alone gives
        // Locked.
        if (hasEnterAnim) {
            return if (needPlayVehicle && hasVehicle) {
                Mode.Hidden.INSTANCE
            } else {
                Mode.Locked.INSTANCE
            }
        }
        // Without an enter animation, a playable vehicle gives Speaking and anything else gives
        // Muted.
        return if (needPlayVehicle && hasVehicle) {
            Mode.Speaking.INSTANCE
        } else {
            Mode.Muted.INSTANCE
        }
    }

    /**
     * Elvis binds tighter than &&, so a null vehicle or validity counts as false; a vehicle needs
     * both validity and a non-empty preview URL.
     */
    private fun hasVehicle() =
        commonInfo?.user?.vehicle?.isValid ?: false && StringFormatter.isNotEmpty(
            commonInfo?.user?.vehicle?.previewPicUrl
        )

    /**
     * Both branches reduce to hasVehicle() && isPlayVehicle != 0, since null != 0 is true; only an
     * explicit 0 suppresses an existing vehicle.
     */
    fun needPlayVehicle(): Boolean {
        return (commonInfo?.isPlayVehicle == null && hasVehicle()) || (commonInfo?.isPlayVehicle != 0 && hasVehicle())
    }

    /**
     * Builds the full display text with the app context on every call just to test for null.
     */
    private fun shouldDropInChatList(): Boolean {
        return getMessageShowContent(AppContextHolder.getAppContext()) == null
    }

    override fun canShowOnScreen(): Boolean {
        return !shouldDropInChatList()
    }

    /**
     * 获取通知消息通知显示的文案
     *
     */
    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun getMessageShowContent(context: Context): CharSequence? {
        // A type outside this list yields the vehicle welcome text when needPlayVehicle is true,
        // otherwise null, which drops the message.
        val stringResources = when (this.messageType) {
            4 -> R.string.room_message_info_follow
            5 -> R.string.room_message_info_kick_out
            6 -> R.string.room_message_info_become_vip
            7 -> R.string.room_message_info_become_manager
            8 -> R.string.room_message_info_become_vip_with_money
            33 -> R.string.some_one_share_this_room

            else -> {
                if (needPlayVehicle()) {
                    return getVehicleNameCorrectText()
                }
                return null
            }
        }
        // A null user or name returns null, so the message is not shown.
        return commonInfo?.user?.name?.let {
            // Wrapping with first-strong-LTR detection isolates a right-to-left name so it does
            // not reorder the surrounding text.
            val handledUserName = BidiFormatter.getInstance().unicodeWrap(
                it, TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR
            ) ?: return null
            val format = context.getString(stringResources!!)
            // Only a format containing "%s" gets the name; for example, "%s followed" becomes the
            // name plus " followed". A format without it is returned unchanged.
            if (format.indexOf("%s") >= 0) {
                SafeSpannableBuilder(String.format(format, handledUserName))
            } else {
                format
            }
        }
    }

}
