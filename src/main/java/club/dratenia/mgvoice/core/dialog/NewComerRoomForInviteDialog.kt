/*
 * Shows a centred dialog for a newcomer who arrived by invite, built from a parceled
 * NewUserGiftBagModel stored under the "data" argument key. initViews unwraps the model and binds
 * its recommended rooms to the room view, with this dialog as that view's listener. It then
 * colours the inviter's nick inside the formatted help tip and fills up to three daily reward
 * labels. show logs a pop-show stat event after the base show. Every dismissal made through
 * dismiss, whether from the close icon or perform, also notifies DialogController.
 */
package club.dratenia.mgvoice.core.dialog

import app.chat.helper.Action
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import segment.ColorSpanText
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.BubbleTextView
import club.dratenia.mgvoice.core.widget.InviteRecommendRoomView
import app.common.resource.DialogController
import app.common.resource.ResourceHelper
import java.util.HashMap
import app.image.DpConverter as DensityUtils
import app.common.context.AppContextHolder
import org.parceler.Parcels
import color.ColorResolver
import app.common.span.SpannableBuilder

//新人房间dialog
class NewComerRoomForInviteDialog : BaseDialogFragment(), Action {
    /**
     * Width is fixed at 320 dp converted to pixels, while the height wraps the content.
     */
    override fun getWidthLayout(): Int {
        return DensityUtils.dpToPx(320F)
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_new_comer_room_for_invite
    }

    /**
     * Returning false keeps taps outside the dialog from closing it, so the user closes it with
     * the close icon or through perform.
     */
    override fun isCanOutCancelable(): Boolean {
        return false
    }

    override fun initViews(view: View?) {
        val arguments = arguments
        if (arguments != null) {
            // If the arguments, the "data" parcelable or the unwrapped model is missing, initViews
            // returns quietly and the views keep their layout defaults.
            val parcelable = arguments.getParcelable<Parcelable>("data")
            if (parcelable != null) {
                // The cast is to a nullable type, so a null result is allowed, but a non-null
                // object of another type throws ClassCastException here.
                val giftBagModel = Parcels.unwrap(parcelable) as NewUserGiftBagModel?
                if (giftBagModel != null) {
                    val recommendRoomView = view?.findViewById<InviteRecommendRoomView>(R.id.view_recommend_room)
                    recommendRoomView?.bindRooms(giftBagModel.recommendRoomList)
                    // This tag is the same "inviteCodeRecom" value that show sends as the pop name
                    // in its stat event.
                    recommendRoomView?.collectWayVar = "inviteCodeRecom"
                    recommendRoomView?.enterRoooListener = this
                    val helpFriendText = view?.findViewById<BubbleTextView>(R.id.tv_help_friend_tips)
                    val inviteUser = giftBagModel.inviteUser
                    // Without an inviter the help bubble keeps its layout text. Otherwise a null
                    // totalReward is formatted as 0, and toInt drops any fraction.
                    if (inviteUser != null) {
                        //拼接内容 帮助 invite nick 获得
                        val rawText =
                            ResourceHelper.getString2(R.string.help_friends_tips).format(
                                inviteUser.nick,
                                (inviteUser.totalReward ?: 0).toInt()
                            )
                        val nick = inviteUser.nick
                        if (nick != null) {
                            // Splitting on the first occurrence of the nick gives [before, after];
                            // any later occurrence stays inside the after part.
                            if (rawText.contains(nick)) {
                                // The contains check guarantees two parts. For example, "Help Ann
                                // get 5" with nick "Ann" gives ["Help ", " get 5"].
                                val split = rawText.split(nick, limit = 2)
                                val builder = SpannableBuilder().apply {
                                    // The pieces are appended in order: the text before the nick
                                    // in the primary colour, the nick in orange, then the rest in
                                    // the primary colour.
                                    val inviteUserText = ColorSpanText(split[0].toString())
                                    inviteUserText.color = ColorResolver.getColor(AppContextHolder.context, R.color.primaryText)
                                    append(inviteUserText)
                                    val colorSpan2 = ColorSpanText(nick)
                                    colorSpan2.color = ColorResolver.getColor(AppContextHolder.context, R.color.orangeText)
                                    append(colorSpan2)
                                    val helpText = ColorSpanText(split[1].toString())
                                    helpText.color = ColorResolver.getColor(AppContextHolder.context, R.color.primaryText)
                                    append(helpText)
                                }
                                // If the formatted text does not contain the nick, this line is
                                // never reached and the bubble keeps its previous text.
                                helpFriendText?.text = builder.build()
                            }
                        }
                    }
                    // Despite their names, these are plain TextViews for the first three daily
                    // reward counts.
                    val colorSpan1 = view?.findViewById<TextView>(R.id.tv_intive_gold_card_num_1)
                    val colorSpan2 = view?.findViewById<TextView>(R.id.tv_intive_gold_card_num_2)
                    val colorSpan3 = view?.findViewById<TextView>(R.id.tv_intive_gold_card_num_3)
                    //每日可获赠几张房卡
                    giftBagModel.inviteUser?.dailyReward?.let {
                        // Each label is filled only if its index exists. For example, dailyReward
                        // [1, 2] shows "+1" and "+2" and leaves the third label as laid out, and
                        // entries after the third are ignored.
                        if (it.isNotEmpty()) {
                            val temp = "+${it[0]}"
                            colorSpan1?.text = temp
                        }
                        if (it.size > 1) {
                            val temp = "+${it[1]}"
                            colorSpan2?.text = temp
                        }
                        if (it.size > 2) {
                            val temp = "+${it[2]}"
                            colorSpan3?.text = temp
                        }
                    }
                    view?.findViewById<ImageView>(R.id.iv_dialog_close)?.setOnClickListener {
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Called by the recommended-room view once the checked rooms are collected: closes the dialog.
     */
    override fun perform() {
        // Closing here goes through the overridden dismiss, so DialogController is notified as
        // well.
        dismiss()
    }

        override fun show(manager: FragmentActivity) {
        super.show(manager)
        val params = HashMap<String, Any>()
        params["torririx_popName_var"] = "inviteCodeRecom"
        params["torririx_hostId_var"] = "-1"
        params["torririx_roomId_var"] = "-1"
        // The host and room ids are sent as the fixed value "-1".
        SalamStatManager.getInstance().statEvent("torririx_popShow", params)
    }

    override fun dismiss() {
        super.dismiss()
        // This runs after the base dismiss for every call to this method, including the close icon
        // and perform.
        DialogController.onDialogDismissed()
    }
}
