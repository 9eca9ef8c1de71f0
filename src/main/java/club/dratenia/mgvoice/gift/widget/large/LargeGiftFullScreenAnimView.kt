/*
 * Routes incoming gift messages to top-banner or full-screen animation paths and handles taps on
 * the banner. playGiftAnim first drops messages pinned to another room, then chooses by message
 * kind: red-packet, type-4, game and lucky messages go through dispatchByRoomState with a
 * ShowLargeGiftAction, while box and other messages play a VAP video, an alpha video or a dynamic
 * image directly, depending on the room match and GiftEffectConfig.shouldPlay. Being "in a room"
 * is read on each call from whether the foreground activity is a UserSession. Several skip paths
 * call onGiftRequestEnd, which posts an end event on EventBus. Banner taps open a red-packet list,
 * an H5 game, or a dialog that confirms a jump to another room.
 */
package club.dratenia.mgvoice.gift.widget.large

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.gift.widget.AbsAlphaVideoGiftView
import com.alibaba.android.arouter.facade.Postcard
import eventbus.EventBus
import selrilio.ShowLargeGiftActionA
import selrilio.ShowLargeGiftActionB
import selrilio.ShowLargeGiftActionC
import selrilio.ShowLargeGiftActionD
import selrilio.ShowLargeGiftActionE
import app.gift4.GiftEffectConfig
import com.alibaba.android.arouter.launcher.ARouter
import app.common.resource.ResourceHelper
import app.common.UserSession
import app.lifecycle.ForegroundTracker
import app.chat.view.isRtlLocale

open class LargeGiftFullScreenAnimView : AbsAlphaVideoGiftView {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Sent with the room route as key_is_room_internal on banner taps.
     */
    var roomInternal: Boolean = false

    /**
     * Non-null only while the foreground activity implements UserSession; dispatchByRoomState
     * treats that as being inside a room.
     */
    private val roomBase: UserSession?
        get() {
            val activity = ForegroundTracker.getInstance().currentActivity
            return activity as? UserSession
        }

    // 当前房间id
    private val curRoomId: String?
        get() {
            // The value compared with message room ids is the session's nickname. Outside a room
            // it is null, so a non-empty onlyRoomId never matches.
            return roomBase?.nickname
        }

    /**
     * Hands the message to the inherited handleGiftMessage. Within this class it is called only at
     * the end of playGiftAnim.
     */
    fun routeGiftMessage(message: GiftMessage) {
        handleGiftMessage(context, message)
    }

    override fun playGiftAnim(
        message: GiftMessage,
        animUrl: String,
        animBean: GiftResBean,
    ) {
        // With no bean the show type is "in_room"; dispatchByRoomState handles any type other than
        // "out_room" and "all" the same way.
        val gotShowType = message.giftMessageBean?.position ?: "in_room"
        val onlyRoomId = message.giftMessageBean?.onlyRoomId?:""
        // Messages pinned to a room other than the current one return here without
        // onGiftRequestEnd. For example, onlyRoomId "12" with no UserSession in front is compared
        // with null, so the message is dropped.
        if (onlyRoomId.isNotEmpty() && onlyRoomId != curRoomId) {
            return
        }
        when {
            message.isRedPacketTopBannerAnim() -> {
                dispatchByRoomState(
                    message,
                    gotShowType,
                    ShowLargeGiftActionA(
                        this,
                        message
                    )
                )
                return
            }
            animBean.gift_type == 4 -> {
                dispatchByRoomState(
                    message,
                    gotShowType,
                    ShowLargeGiftActionB(
                        this,
                        message
                    )
                )
                return
            }
            message.haveGameGlobalInfo() -> {
                dispatchByRoomState(
                    message,
                    gotShowType,
                    ShowLargeGiftActionC(
                        this,
                        message
                    )
                )
                return
            }
            message.isLuckyGiftMessage() -> {
                dispatchByRoomState(
                    message,
                    gotShowType,
                    ShowLargeGiftActionD(
                        this,
                        message
                    )
                )
                return
            }
            message.isBoxMessage() -> {
                val currentRoomOnline = curRoomId == message.getRoomId()
                // A box animation ends unplayed when the foreground room differs from
                // message.roomId, or when GiftEffectConfig.shouldPlay returns true. Box messages never
                // reach routeGiftMessage.
                if (!currentRoomOnline || GiftEffectConfig.shouldPlay(message)) {
                    onGiftRequestEnd(message.isBoxMessage())
                    return
                }
                // Once a box message may play, a VAP resource goes to playAnimView and an alpha
                // video to loadGiftAnim; any other type returns with nothing played.
                if (animBean.isVapVideoAnimType()) {
                    playAnimView(message, animUrl, animBean)
                    return
                }
                if (animBean.isAlphaVideoAnimType()) {
                    loadGiftAnim(message, animUrl, animBean)
                    return
                }
                return
            }
            else -> {
                // A message for another room still goes through dispatchByRoomState with
                // ShowLargeGiftActionE, after the alpha-video showing flag is cleared.
                val currentRoomOnline = curRoomId == message.getRoomId()
                if (!currentRoomOnline) {
                    isAlphaVideoGiftAnimShowing = false
                    dispatchByRoomState(message, gotShowType, ShowLargeGiftActionE(this, message))
                    return
                }
                // When the foreground session reports isOnline, the request ends here with no
                // animation.
                if (roomBase?.isOnline() == true) {
                    onGiftRequestEnd(message.isBoxMessage())
                    return
                }
                // Both show types play only when shouldPlay is false. A resource not ending in
                // ".mp4" is shown as a dynamic image. A null resource makes endsWith yield null,
                // which is not false, so it falls through to the VAP and alpha-video checks.
                val shouldPlay = GiftEffectConfig.shouldPlay(message)
                // "out_room" always returns here, so only the other show types fall through to
                // routeGiftMessage after starting their animation.
                if (gotShowType == "out_room") {
                    if (!shouldPlay) {
                        if (animBean.animation?.resource?.endsWith(".mp4") == false) {
                            showDynamicImage(animUrl, animBean.animation?.resource ?: "")
                            return
                        } else if (animBean.isVapVideoAnimType()) {
                            playAnimView(message, animUrl, animBean)
                            return
                        } else if (animBean.isAlphaVideoAnimType()) {
                            loadGiftAnim(message, animUrl, animBean)
                        }
                    }
                    return
                } else {
                    if (!shouldPlay) {
                        if (animBean.animation?.resource?.endsWith(".mp4") == false) {
                            showDynamicImage(animUrl, animBean.animation?.resource ?: "")
                        } else if (animBean.isVapVideoAnimType()) {
                            playAnimView(message, animUrl, animBean)
                        } else if (animBean.isAlphaVideoAnimType()) {
                            loadGiftAnim(message, animUrl, animBean)
                        }
                    }
                }

            }
        }

        // Reached only from the last branch, for the current room and a show type other than
        // "out_room".
        routeGiftMessage(message)
    }

    /**
     * The boolean does not change the result. The root background is cleared and 0 is posted on
     * tag_gift_load_large_anim_end, while onGiftAnimDismissed posts 1 on the same tag, so
     * listeners can tell the two apart.
     */
    override fun onGiftRequestEnd(boolean: Boolean) {
        mRoot?.setBackgroundColor(Color.TRANSPARENT)
        EventBus.instance.post(
            "tag_gift_load_large_anim_end",
            0
        )
    }

    override fun onGiftAnimDismissed() {
        EventBus.instance.post(
            "tag_gift_load_large_anim_end",
            1
        )
    }

    /**
     * getTopBannerClickListener hands this view out as the banner listener. Checks run in this
     * order: game info opens the H5 game; with no room id, only red-packet messages act and open
     * the list; a red packet from the current room opens the list too; everything else goes on to
     * a room-jump dialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.gift_top_banner_click_view -> {
                mCurLoadGiftMessage?.let { giftMessage ->
                    if (giftMessage.haveGameGlobalInfo()) {
                        EventBus.instance.post(
                            "tag_room_open_h5_game",
                            giftMessage.getGameGlobalInfo()!!.gameModel!!
                        )
                        return
                    }
                    val roomId = giftMessage.getRoomId()
                    if (roomId.isNullOrBlank()) {
                        if (giftMessage.isRedPacketTopBannerAnim()) {
                            //跳红包列表
                            giftMessage.getRedPacketAnimBean()?.let {
                                EventBus.instance.post(
                                    "tag_open_room_red_packet_list_dialog",
                                    it.bagID
                                )
                            }
                            return
                        }
                        return
                    }
                    if (giftMessage.isRedPacketTopBannerAnim() && roomId == curRoomId) {
                        //跳红包列表
                        giftMessage.getRedPacketAnimBean()?.let {
                            EventBus.instance.post(
                                "tag_open_room_red_packet_list_dialog",
                                it.bagID
                            )
                        }
                        return
                    }

                    //给页面弹框，确认跳房间
                    val from = when {
                        // The label follows the same priority as playGiftAnim, so a lucky red
                        // packet is labelled "redPacketBanner".
                        mCurLoadGiftMessage?.isRedPacketTopBannerAnim() == true -> {
                            "redPacketBanner"
                        }
                        mCurLoadGiftMessage?.getGiftype() == 4 -> {
                            "crystalBanner"
                        }
                        mCurLoadGiftMessage?.isLuckyGiftMessage() == true -> {
                            "luckyGiftBanner"
                        }
                        else -> {
                            "giftBanner"
                        }
                    }
                    // Lucky-gift jumps carry gift_id and are built even for the current room.
                    // Other jumps to the current room stop here; the rest carry red_packet_bag_id,
                    // which is -1 when there is no red-packet bean.
                    val postcard = if (giftMessage.isLuckyGiftMessage()) {
                        ARouter.getInstance().build("/room/room")
                            .withString("room_id", roomId)
                            .withString("from", from)
                            .withLong("gift_id", giftMessage.getGiftId())
                            .withBoolean("key_is_room_internal", roomInternal)
                    } else {
                        if (mCurLoadGiftMessage?.getRoomId() != null
                            && curRoomId != null
                            && mCurLoadGiftMessage?.getRoomId() == curRoomId
                        ) {
                            return
                        }
                        ARouter.getInstance().build("/room/room")
                            .withString("room_id", roomId)
                            .withString("from", from)
                            .withInt(
                                "red_packet_bag_id",
                                giftMessage.getRedPacketAnimBean()?.bagID ?: -1
                            )
                            .withBoolean("key_is_room_internal", roomInternal)
                    }

                    (context as? FragmentActivity)?.let { activity ->
                        ResourceHelper.formatLocalizedString(
                            R.string.room_jump_tips, giftMessage.getRoomShowId()
                        ).let {
                            // The dialog appears only when the context is a FragmentActivity. Its
                            // text is room_jump_tips formatted with the room's show id, and
                            // confirming runs RoomJumpConfirmListener with the prepared postcard.
                            val dialog = ConfirmDialog()
                            dialog.arguments = Bundle().apply {
                                putString("message", it)
                            }
                            dialog.cancelText = ResourceHelper.getString2(R.string.common_cancel)
                            dialog.okText = ResourceHelper.getString2(R.string.common_ok)
                            dialog.listener = RoomJumpConfirmListener(postcard, this)
                            dialog.show(activity)
                        }
                    }
                }
            }
        }
    }


    /**
     * Picks a bundled SVGA banner with the same priority as playGiftAnim: game, red packet (global
     * or room variant), gift type 4, lucky, big-boss level, then the default. Each has an "_ar"
     * asset for RTL locales and an "_en" one otherwise.
     */
    override fun resolveAnimUrl(message: GiftMessage): String {

        if (message.haveGameGlobalInfo()) {
            return if (this.isRtlLocale()) {
                "svga/game_winning_top_banner_ar.svga"
            } else {
                "svga/game_winning_top_banner_en.svga"
            }
        }
        if (message.isRedPacketTopBannerAnim()) {
            return if (this.isRtlLocale()) {
                if (message.isGlobalRedPacket()) {
                    "svga/global_red_packet_top_banner_ar.svga"
                } else {
                    "svga/room_red_packet_top_banner_ar.svga"
                }
            } else {
                if (message.isGlobalRedPacket()) {
                    "svga/global_red_packet_top_banner_en.svga"
                } else {
                    "svga/room_red_packet_top_banner_en.svga"
                }
            }
        }
        if (message.getGiftype() == 4) {
            return if (this.isRtlLocale()) {
                "svga/crystal_anim_top_banner_ar.svga"
            } else {
                "svga/crystal_anim_top_banner_en.svga"
            }
        }
        if (message.isLuckyGiftMessage()) {
            return if (this.isRtlLocale()) {
                "svga/lucky_gift_top_banner_ar.svga"
            } else {
                "svga/lucky_gift_top_banner_en.svga"
            }
        }
        // A missing user or boss info counts as level 0 and gets the default banner. Level 6 gets
        // the lv6 asset and any other level from 5 up gets lv5, so level 7 uses lv5.
        val bigBossLevel = message.getUser()?.bigBossInfo?.level ?: 0
        if (bigBossLevel >= 5) {
            return if (bigBossLevel == 6) {
                if (this.isRtlLocale()) {
                    "svga/big_boss_server_gift_lv6_ar.svga"
                } else {
                    "svga/big_boss_server_gift_lv6_en.svga"
                }
            } else {
                if (this.isRtlLocale()) {
                    "svga/big_boss_server_gift_lv5_ar.svga"
                } else {
                    "svga/big_boss_server_gift_lv5_en.svga"
                }
            }
        }

        return if (this.isRtlLocale()) {
            "svga/gift_large_top_banner_ar.svga"
        } else {
            "svga/gift_large_top_banner_en.svga"
        }
    }

    /**
     * Runs action only when the show type fits the current room state, and ends the request
     * otherwise. For example, "out_room" with a UserSession activity in front ends the request,
     * while "all" always runs the action.
     */
    fun dispatchByRoomState(
        message: GiftMessage,
        gotShowType: String,
        action: (GiftMessage) -> Unit,
    ) {
        val inRoom = roomBase != null
        when (gotShowType) {
            "out_room" -> {
                if (!inRoom) {
                    action.invoke(message)
                } else {
                    //在房间界面都不展示
                    onGiftRequestEnd(message.isBoxMessage())
                }
            }
            "all" -> {
                action.invoke(message)
            }
            else -> {
                if (inRoom) {
                    action.invoke(message)
                } else {
                    onGiftRequestEnd(message.isBoxMessage())
                }
            }
        }
    }


    override fun getTopBannerClickListener(): View.OnClickListener {
        return this
    }

    /**
     * Built for each dialog with the postcard and view to act on when the user confirms.
     */
    class RoomJumpConfirmListener(
        private val postcard: Postcard?,
        private val view: LargeGiftFullScreenAnimView,
    ) : ConfirmDialog.ButtonListener() {

        /**
         * Navigates if a postcard was given, then removes the click listener from bannerClickViewA
         * so the banner stops responding; returns false.
         */
        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            postcard?.navigation()
            view.bannerClickViewA?.setOnClickListener(null)
            return false
        }
    }

}
