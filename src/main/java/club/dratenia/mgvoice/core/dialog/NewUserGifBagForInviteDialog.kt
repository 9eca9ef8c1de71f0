/*
 * Fills the invite variant of the gift-bag dialog, which uses its own layout with five gift slots;
 * a gold-gift container sits at index 2. The slots come from the inherited giftBagModel, are
 * appended to cachedItems and are matched by position to bonusList, then floated in with the
 * inherited animatorSet. After that, the inviter's avatar, nick and an invitation message with the
 * nick in orange are filled in. The take button's listener gets this dialog, the recommendation
 * checkbox and the recommended rooms.
 */
package club.dratenia.mgvoice.core.dialog

import app.chat.helper.NewcomerGiftRunnable
import android.animation.Animator
import android.view.View
import android.widget.CheckBox
import segment.ColorSpanText
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.BubbleTextView
import club.dratenia.mgvoice.core.widget.NewcomerGiftView
import app.common.resource.NewUserGiftBagInviteClickListener
import app.common.resource.ResourceHelper
import color.ColorResolver
import app.image.DpConverter as DensityUtils
import app.binding2.ImagePipelineInitializer
import app.common.context.AppContextHolder
import app.common.span.SpannableBuilder

class NewUserGifBagForInviteDialog : BaseNewUserGifBagDialog() {
    /**
     * This replaces the base layout with the invite version, which must contain the five slot ids
     * and the inviter views looked up below.
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_new_user_gift_bag_for_invite
    }

    override fun setupBonusViews(view: View?) {
        val giftBagModel = this.giftBagModel
        val bonusList = giftBagModel?.bonusList
        val recoList = giftBagModel?.recommendRoomList
        // Here the top image shows the inviter's avatar from a URL instead of a drawable.
        val avatarImage = view?.findViewById<BaseImageView>(R.id.iv_gift_bag_top_title)
        val bagImage = view?.findViewById<BaseImageView>(R.id.iv_gift_bag_alading)
        val giftImageBtn = view?.findViewById<BaseImageView>(R.id.iv_gift_bag_btn)
        val textUserName = view?.findViewById<BaseCoreTextView>(R.id.tv_intive_user_name)                    //邀请人
        val textInviteTips = view?.findViewById<BubbleTextView>(R.id.tv_gift_bag_top_message)    //邀请语
        // The checkbox is read only by the click listener it is passed to at the end.
        val checkBoxRecommend = view?.findViewById<CheckBox>(R.id.cb_room_recommendation_right)
        if (bagImage != null) {
            ImagePipelineInitializer.createViewRequest(R.drawable.ic_alading, bagImage).load()
        }
        if (giftImageBtn != null) {
            ImagePipelineInitializer.createViewRequest(R.drawable.ic_newcomer_take_btn, giftImageBtn).load()
        }
        var highlightDesc: String
        val imageWidth = DensityUtils.dpToPx(110F)
        val imageHeight = DensityUtils.dpToPx(110F)
        val imageWidth2 = DensityUtils.dpToPx(70F)
        val imageHeight2 = DensityUtils.dpToPx(70F)
        if (view != null) {
            val ngift_left_top = view.findViewById<View>(R.id.ngift_view_left_top)
            cachedItems.add(ngift_left_top)
            val ngift_right_top = view.findViewById<View>(R.id.ngift_view_right_top)
            cachedItems.add(ngift_right_top)
            val gold_gift_container = view.findViewById<View>(R.id.cl_gold_gift)
            // As the third cached item, the gold-gift container receives bonusList[2] and the
            // middle animation slot. The cast below also requires it to be a NewcomerGiftView.
            cachedItems.add(gold_gift_container)
            val ngift_left_bottom = view.findViewById<View>(R.id.ngift_view_left_bottom)
            cachedItems.add(ngift_left_bottom)
            val ngift_right_bottom = view.findViewById<View>(R.id.ngift_view_right_bottom)
            cachedItems.add(ngift_right_bottom)
            // A null bonusList skips all slot setup, but the animation still runs over the five
            // cached views.
            bonusList?.run {
                for ((index, item) in cachedItems.withIndex()) {
                    val newcomerView = (item as NewcomerGiftView)
                    lifecycle.addObserver(newcomerView)
                    // Slots without a matching bonus keep their layout defaults. For example, four
                    // bonuses fill indices 0 to 3 and leave the right-bottom slot unset.
                    if (this.size > index) {
                        // Big gifts use 110 dp sizes and the others 70 dp. The flicker runnable is
                        // queued only when all three flicker views exist.
                        if (this[index].isGiftShowBig()) {
                            newcomerView.setBackgroundImage(R.drawable.ic_newcomer_gift_big_paopao, imageWidth, imageHeight)
                            if (newcomerView.flickerView1 != null
                                && newcomerView.flickerView2 != null
                                && newcomerView.flickerView3 != null) {
                                newcomerView.post(NewcomerGiftRunnable(newcomerView, 0))
                            }
                            if (this.size > index) {
                                newcomerView.setGiftImage(
                                    imageWidth,
                                    imageHeight,
                                    this[index].image ?: ""
                                )
                            }
                        } else {
                            newcomerView.setBackgroundImage(R.drawable.ic_newcomer_gift_samll_paopao, imageWidth2, imageHeight2)
                            if (this.size > index) {
                                newcomerView.setGiftImage(
                                    imageWidth2,
                                    imageHeight2,
                                    this[index].image ?: ""
                                )
                            }
                        }
                        // A null price or name is shown as an empty string.
                        newcomerView.setGiftPrice(this[index].price ?: "")
                        highlightDesc = this[index].name ?: ""
                        newcomerView.setGiftDesc(highlightDesc)
                    }
                }
            }
            //动画效果
            val arrayOfAnims: Array<Animator> = arrayOf(
                createFloatAnimator(cachedItems[0] as View, 0L),
                createFloatAnimator(cachedItems[1] as View, 0L),
                createFloatAnimator(cachedItems[2] as View, 0L),
                createFloatAnimator(cachedItems[3] as View, 200L),
                createFloatAnimator(cachedItems[4] as View, 200L)
            )
            // Indices 0 to 2 (top pair and gold container) start together and the bottom pair (3
            // and 4) 200 ms later. The set's duration makes each animation 1500 ms.
            animatorSet.apply {
                this.playTogether(*arrayOfAnims)
                this.duration = 1500L
                this.start()
            }
        }
        // This block does not depend on the view null check above; when the view is null every
        // view reference is null and the safe calls do nothing.
        this.giftBagModel?.let { bagNewComerModel ->
            val inviteUser = bagNewComerModel.inviteUser
            if (inviteUser != null) {
                avatarImage?.let {
                    // A null headIcon becomes an empty URL, and the placeholder avatar is shown
                    // while loading or when nothing loads.
                    val avatar = inviteUser.headIcon ?: ""
                    ImagePipelineInitializer.createViewUrlRequest(it, avatar).apply {
                        this.placeholderResId = R.drawable.ic_placeholder_user_avatar
                        this.fadeEnabled = true
                    }.load()
                }
                textUserName?.text = inviteUser.nick
                inviteUser.nick?.let { nick ->
                    val invitationMessage = String.format(ResourceHelper.getString2(R.string.successful_invitation), inviteUser.nick, inviteUser.content ?: "")
                    // For example, if the formatted message is "Ann invites you" and the nick is
                    // "Ann", the parts are ["", " invites you"], and the nick is rebuilt in orange
                    // between two white pieces.
                    if (invitationMessage.contains(nick)) {
                        val splitContent = invitationMessage.split(nick)
                        val ssb = SpannableBuilder().apply {
                            val inviteUserText = ColorSpanText(splitContent[0].toString())
                            inviteUserText.color = ColorResolver.getColor(AppContextHolder.context, R.color.white)
                            append(inviteUserText)
                            val colorSpan2 = ColorSpanText(nick)
                            colorSpan2.color = ColorResolver.getColor(AppContextHolder.context, R.color.orangeText)
                            append(colorSpan2)
                            val colorSpan3 = ColorSpanText(splitContent[1].toString())
                            colorSpan3.color = ColorResolver.getColor(AppContextHolder.context, R.color.white)
                            append(colorSpan3)
                        }
                        // If the message does not contain the nick, the bubble keeps its layout
                        // text.
                        textInviteTips?.text = ssb.build()
                    }
                }
            }
        }
        // The listener receives the checkbox and the room list, and either may be null.
        giftImageBtn?.setOnClickListener(NewUserGiftBagInviteClickListener(this, checkBoxRecommend, recoList))
    }

}
