/*
 * Shows a room member's profile card as a bottom-anchored dialog, with avatar, name, ID, tags, an
 * optional decorated card header and buttons to follow, chat, gift and manage the mic. initViews
 * binds every view, draws the card from the "UserInfo" argument through updateUserCard, and hides
 * the management controls when the card is the current user's own. It then runs
 * RefreshUserRelationCoroutine once when the dialog opens and again on each
 * "TAG_REFRESH_USER_RELATION" event; the update* methods redraw buttons and attach listener
 * objects that hold this dialog. The suspend mic methods post "tag_mic_info_changed" and dismiss
 * on success. Animated headers go through loadPreviewMedia, and the video player it starts is
 * released by stopVideo, which onDestroyView calls.
 */
package club.dratenia.mgvoice.m_room.room.user_info_dialog

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope

import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerView
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.model.RelationWithIM
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.core.widget.GradientTextView
import club.dratenia.mgvoice.core.widget.ShowIDTextView
import club.dratenia.mgvoice.core.widget.SuperSupporterView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.core.widget.TopImageConfirmDialog
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import club.dratenia.mgvoice.m_message.message.IMContact
import club.dratenia.mgvoice.m_room.model.RoomMicNotifyInfo
import club.dratenia.mgvoice.m_room.model.RoomMicResponse
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import club.dratenia.mgvoice.m_room.model.UserRelationInfo
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.widget.RoomRoleView

import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean
import app.chat.helper.TagFamilyMedalBean
import app.chat.helper.PersonalLevel
import app.chat.helper.GenderTag
import app.chat.helper.WealthLevelItem
import app.chat.helper.TagBadgesBean

import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import app.toast.ToastFactory
import app.net.ApiServices
import app.binding2.ImagePipelineInitializer
import app.anim.AnimDownloadCache
import app.room.adapter.HourRankInsetsAndLoadMoreListener
import app.room.adapter.AtUserClickListener
import app.room.adapter.ChatConfirmListener
import app.room.adapter.DialogFragmentClickListener
import app.room.adapter.ErrorDialogHandler
import app.room.adapter.FollowToggleClickListener
import app.room.adapter.FollowUserClickListener
import app.room.adapter.FollowUserCoroutine
import app.room.adapter.MicToggleClickListener
import app.room.adapter.NavigateOrFinishClickListener
import app.room.adapter.DialogActionClickListener
import app.room.adapter.ErrorToastHandler
import app.room.adapter.RefreshUserRelationCoroutine
import app.room.adapter.FeedbackOrUpgradeClickListener
import app.room.adapter.RoomInfoProvider
import app.room.adapter.SuperAdminOptionClickListener
import app.room.adapter.UnFollowCoroutine
import app.room.adapter.UserInfoDialogErrorHandler
import app.room.adapter.UserMessGiftClickListener
import app.room.api.CloseMic
import app.room.api.ErrorForwarder
import app.room.api.openMic
import app.room.api.requestRoomSuspend
import app.expression.DownloadOrErrorFunction
import app.room.stat.ManageUserStat
import app.chat.user.UserCache
import eventbus.EventBus
import eventbus.EventListener
import app.image.DpConverter as DimensionUtils
import app.about.handlers.RouteHelper
import app.room.admin.StealthChecker
import alphaplayer.AlphaVideoGlFilter
import alphaplayer.AlphaVideoPlaybackListener
import alphavideo.RestartPlaybackTask
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import app.image.DpConverter as DensityUtils
import com.blankj.utilcode.util.ScreenUtils
import app.volume.BackgroundMusicManager
import torririx.statOperateMic
import torririx.statMicOperate
import club.dratenia.mgvoice.common.net.CustomHttpException
import app.common.MapUtils
import app.common.withHttpContext
import app.stat.PopShowStat

import com.blankj.utilcode.util.AppUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlin.jvm.internal.Ref

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements AlphaVideoPlaybackListener so the alpha video view reports start, end and errors back
 * here; playVideo registers this dialog on the view it creates.
 */
class UserInfoDialog : BaseDialogFragment(), AlphaVideoPlaybackListener {

    companion object {
        /**
         * Handles a tap on the chat button. It exits without any stat event in three cases: the
         * viewer is a stealth user, chat is allowed but the viewer doesn't follow the user (a
         * toast is shown instead), or the host is a room activity (the chat opens in a dialog
         * there). Opening chat through the route, or being refused chat, falls through to the
         * click stat.
         */
        @JvmStatic
        fun onChatClicked(dialog: UserInfoDialog, relationInfo: UserRelationInfo, isFollowing: Boolean, statResult: Ref.ObjectRef<String>) {
            if (StealthChecker.isStealthUser(dialog.mActivity)) return

            val relationWithIM = relationInfo.user
            if (relationWithIM != null && relationWithIM.im_is_ok) {
                if (!isFollowing) {
                    ToastFactory.makeToast(dialog.context, dialog.getString(R.string.chat_after_follow), 1).show()
                    return
                }
                val activity = dialog.activity
                if (activity != null && ApiServices.isRoomActivity(activity)) {
                    val relationWithIMNonNull = relationInfo.user
                    val userId = relationWithIMNonNull?.id ?: ""
                    val contact = IMContact(userId)
                    // Caches the user only when the contact id has no entry yet, so an existing
                    // cache entry is never overwritten.
                    if (!UserCache.isCached(contact.contactId) && relationWithIMNonNull != null) {
                        UserCache.cacheUser(relationWithIMNonNull, contact.contactId)
                    }
                    IMDataManager.getChatToSinglePersonDialog(contact)?.show(dialog.activity)
                    return
                } else {
                    // Outside a room activity, opens single chat through the router, passing an
                    // empty userId when the user is null. Unlike the in-room branch it doesn't
                    // return, so the stat below is sent with the caller's statResult unchanged.
                    RouteHelper.buildPostcard("/message/single_chat").withString("userId", relationInfo.user?.id ?: "").navigation()
                }
            } else {
                val imReason = relationInfo.user?.im_reason
                val relationWithIMNonNull = relationInfo.user
                // A guide dialog is shown only when the user is flagged for follow guidance and
                // there is a reason text. Otherwise the reason, if any, is shown as a toast, and a
                // null reason shows nothing.
                if (relationWithIMNonNull != null && relationWithIMNonNull.isGuideFollow && !imReason.isNullOrEmpty()) {
                    TopImageConfirmDialog().apply {
                        arguments = Bundle().apply { putString("message", imReason) }
                        topImageRes = R.drawable.ic_user_home_follow_guide
                        topMarginDp = DensityUtils.dpToPx(40f)
                        applyTopImageConfig()
                        okText = dialog.getString(R.string.follow_message)
                        canOutCancel = false
                        showCancel = false
                        listener = ChatConfirmListener(dialog, relationInfo, isFollowing)
                        show(dialog.activity)
                    }
                } else {
                    imReason?.let { ToastFactory.makeToast(dialog.context, it, 1).show() }
                }
                // statResult is a Ref shared with the caller's listener, so this overwrite
                // replaces the "success" set in updateFollowButton and is kept for later taps too.
                statResult.element = relationInfo.relation.statResult
            }

            // Reached only on the router path and on the refused path, with the result string
            // taken from statResult.
            val hashMap = HashMap<String, String?>()
            hashMap["torririx_operateResult_var"] = statResult.element
            hashMap["torririx_operateType_var"] = "userMess"
            SalamStatManager.getInstance().statEvent("torririx_clickMessageBt", hashMap)
        }

        @JvmStatic
        fun parseUri(value: String): Uri {
            return when {
                value.startsWith("http", true) ||
                value.startsWith("file:", true) ||
                value.startsWith("content:", true) -> Uri.parse(value)
                value.startsWith("/", false) -> Uri.fromFile(File(value))
                else -> Uri.parse(value)
            }
        }
    }

    var giftButton: DrawableButton? = null
    var recordIcon: ImageView? = null
    var recordText: TextView? = null
    var kickButton: ImageButton? = null
    var roleView: RoomRoleView? = null
    var atIcon: ImageView? = null
    var adminIcon: ImageView? = null
    var titleView: CommonDynamicImageView? = null
    var giftOperationButton: ImageButton? = null
    var relationContainer: ConstraintLayout? = null
    var container: ConstraintLayout? = null
    var reportIcon: ImageView? = null
    /**
     * relationInfo is read by updateFollowButton, which stops before touching the chat button
     * while it is still null.
     */
    var relationLoaded: Boolean = false
    var relationInfo: UserRelationInfo? = null
    var hasPendingState: Boolean = false
    var bgImage: BaseImageView? = null
    var topContainer: ConstraintLayout? = null
    var topImage: BaseImageView? = null
    var topLottie: AutoPauseLottieView? = null
    var topVideoContainer: RelativeLayout? = null
    var videoPlayer: AlphaVideoPlayerView? = null
    var exoPlayer: SimpleExoPlayer? = null
    /**
     * Holds the URL currently playing. playVideo sets it before building the player, and stopVideo
     * clears it.
     */
    var videoUrl: String? = null
    var micButton: ImageButton? = null
    var chatButton: DrawableButton? = null
    var supporterView: SuperSupporterView? = null
    var avatarView: AvatarBoxView? = null
    var voiceButton: ImageButton? = null
    var followButton: DrawableButton? = null
    var cpAvatarView: AvatarBoxView? = null
    var roleSettingButton: ImageButton? = null
    var userNameView: GradientTextView? = null
    var forbidTalkButton: ImageButton? = null
    var operationsContainer: ConstraintLayout? = null
    var tagRecycler: TagViewRecyclerView? = null
    var beautyIcon: ImageView? = null
    var userIdView: ShowIDTextView? = null

    /**
     * Both arguments are read once, on first access. user throws if the "UserInfo" parcelable is
     * missing, because null is cast to a non-null type, while userInRoomInfo just stays null.
     */
    val userInRoomInfo: UserInRoomInfo? by lazy { arguments?.getParcelable<UserInRoomInfo>("UserInRoomInfo") }
    val user: User by lazy { arguments?.getParcelable<User>("UserInfo") as User }
    /**
     * Java callers see this property as getRoomInfo(). The cast throws if RoomInfoProvider returns
     * anything other than a FullRoomBean.
     */
    @get:JvmName("getRoomInfo")
    val mRoomInfo: FullRoomBean by lazy { RoomInfoProvider(this).invoke() as FullRoomBean }

    /**
     * Does nothing when the fragment has no context or the URL is blank. Each call releases the
     * previous ExoPlayer before building a new one, so only one player is held at a time. The
     * AlphaVideoPlayerView is created once, added full size and centred in topVideoContainer, and
     * reused by later calls.
     */
    fun playVideo(videoUrl: String) {
        val context = context ?: return
        if (videoUrl.isBlank()) return
        this.videoUrl = videoUrl

        try {
            val parse = parseUri(videoUrl)
            exoPlayer?.release()
            exoPlayer = SimpleExoPlayer.Builder(context).build()
            val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, AppUtils.getAppName()))
            exoPlayer?.setMediaSource(ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(parse))
            exoPlayer?.prepare()

            if (videoPlayer == null) {
                videoPlayer = AlphaVideoPlayerView(context, false).apply {
                    visibility = View.GONE
                    setOnAlphaVideoViewListener(this@UserInfoDialog)
                    setGlFilter(AlphaVideoGlFilter())
                    val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    topVideoContainer?.addView(this, layoutParams)
                }
            }
            videoPlayer?.suppressHide = true
            // The non-null assertion relies on exoPlayer being assigned a few lines above in the
            // same try block.
            videoPlayer?.setMediaPlayer(exoPlayer!!)
            videoPlayer?.visibility = View.VISIBLE
            videoPlayer?.onResume()
        } catch (e: Throwable) {
            // Any failure while parsing, building or attaching is recorded to Crashlytics, and the
            // state is reset through stopVideo so no half-built player is left behind.
            FirebaseCrashlytics.getInstance().recordException(e)
            stopVideo()
        }
    }

    /**
     * Exceptions are swallowed, so this can be called from onDestroyView, from onPlayerError or
     * after a failed playVideo without throwing. The view itself is only hidden and paused, not
     * removed, so playVideo can reuse it.
     */
    fun stopVideo() {
        try {
            videoUrl = null
            videoPlayer?.onPause()
            videoPlayer?.visibility = View.GONE
            exoPlayer?.release()
            exoPlayer = null
        } catch (ignored: Exception) {
        }
    }

    override fun onPlayerError(exoPlaybackException: ExoPlaybackException?) = stopVideo()

    /**
     * Picks the header renderer by file extension. The check is case-sensitive, so "a.MP4" and a
     * null URL (treated as "") both go to Lottie. For "x/a.mp4", a non-blank cached path such as
     * "/cache/a.mp4" is preferred, and parseUri then turns it into a file Uri. A blank cache
     * result falls back to the remote URL.
     */
    fun loadPreviewMedia(url: String?) {
        val safeUrl = url ?: ""
        if (safeUrl.endsWith(".mp4")) {
            topVideoContainer?.visibility = View.VISIBLE
            var cachedPath = AnimDownloadCache.getCachedPath(safeUrl, true)
            if (cachedPath.isNullOrBlank()) cachedPath = null
            playVideo(cachedPath ?: safeUrl)
        } else {
            topLottie?.visibility = View.VISIBLE
            topLottie?.setAnimationFromUrl(safeUrl)
        }
    }

    override fun initViews(view: View?) {
        micButton = view?.findViewById(R.id.user_info_operation_mic)
        chatButton = view?.findViewById(R.id.visitor_operations_chat)
        supporterView = view?.findViewById(R.id.super_supporter_view)
        avatarView = view?.findViewById(R.id.user_info_avatar)
        topContainer = view?.findViewById(R.id.cl_top)
        voiceButton = view?.findViewById(R.id.user_info_operation_voice)
        followButton = view?.findViewById(R.id.user_info_follow)
        cpAvatarView = view?.findViewById(R.id.cp_user_info_avatar)
        roleSettingButton = view?.findViewById(R.id.user_info_operation_role_setting)
        userNameView = view?.findViewById(R.id.user_info_user_name)
        tagRecycler = view?.findViewById(R.id.tag_view_recycler)
        recordIcon = view?.findViewById(R.id.iv_record)
        giftButton = view?.findViewById(R.id.user_info_gift)
        recordText = view?.findViewById(R.id.tv_record)
        roleView = view?.findViewById(R.id.user_info_role)
        atIcon = view?.findViewById(R.id.user_info_at)
        relationContainer = view?.findViewById(R.id.user_info_relation_container)
        container = view?.findViewById(R.id.user_info_container)

        giftOperationButton = view?.findViewById<ImageButton?>(R.id.user_info_operation_gift)
        kickButton = view?.findViewById<ImageButton?>(R.id.user_info_operation_kick)
        forbidTalkButton = view?.findViewById<ImageButton?>(R.id.user_info_forbid_talk)
        adminIcon = view?.findViewById<ImageView?>(R.id.admin)
        titleView = view?.findViewById<CommonDynamicImageView?>(R.id.user_title_view)
        operationsContainer = view?.findViewById<ConstraintLayout?>(R.id.user_dialog_operations)
        beautyIcon = view?.findViewById<ImageView?>(R.id.iv_beauty)
        userIdView = view?.findViewById<ShowIDTextView?>(R.id.user_info_user_id)
        bgImage = view?.findViewById<BaseImageView?>(R.id.iv_bg)
        topImage = view?.findViewById(R.id.iv_top)
        topLottie = view?.findViewById(R.id.lottie_top)
        topVideoContainer = view?.findViewById(R.id.rl_top_video_container)

        // updateUserCard writes into the fields found above, so it must run after the lookups and
        // not before.
        updateUserCard(user)


        reportIcon = view?.findViewById(R.id.user_info_report)
        reportIcon?.setOnClickListener(FeedbackOrUpgradeClickListener(this, 0))
        atIcon?.visibility = if (UserCenterManager.isMe(user.id)) View.INVISIBLE else View.VISIBLE

        // On the user's own card, the relation area and the role, kick, mute and report controls
        // are hidden.
        if (user.id == UserCenterManager.getId()) {
            relationContainer?.visibility = View.GONE
            roleSettingButton?.visibility = View.GONE
            kickButton?.visibility = View.GONE
            forbidTalkButton?.visibility = View.GONE
            reportIcon?.visibility = View.GONE
        }

        // The avatar, name, tags, ID and role views all share one listener type, with action code
        // 0.
        listOf(avatarView, userNameView, tagRecycler, userIdView, roleView)
            .forEach { it?.setOnClickListener(NavigateOrFinishClickListener(this, 0)) }

        // launchWhenCreated starts the block only once the lifecycle is at least CREATED, and
        // suspends it while the lifecycle is below that state.
        lifecycleScope.launchWhenCreated { RefreshUserRelationCoroutine(this@UserInfoDialog).run() }
        context?.let { PopShowStat.reportPopShowForContext(it, "userMess") }

        // The observer is tied to viewLifecycleOwner. Every "TAG_REFRESH_USER_RELATION" post
        // re-runs the same refresh that ran when the dialog opened.
        EventBus.instance.observe(
            viewLifecycleOwner,
            "TAG_REFRESH_USER_RELATION",
            object : EventListener<Any>() {
                override fun onEvent(data: Any) {
                    lifecycleScope.launchWhenCreated { RefreshUserRelationCoroutine(this@UserInfoDialog).run() }
                }
            }
        )

        val clUserInfoDialog = view?.findViewById<ConstraintLayout>(R.id.cl_userInfoDialog)
        if (clUserInfoDialog != null) {
            ViewCompat.setOnApplyWindowInsetsListener(clUserInfoDialog, HourRankInsetsAndLoadMoreListener(this))
        }
    }

    override fun onVideoStarted() {}

    // Rewinds the finished video and restarts the GL view so it plays again
    override fun onVideoEnded() {
        val player = exoPlayer
        // Restarts playback only while the fragment is added and still has a view, so a video
        // ending after the dialog closes does nothing.
        if (player != null && isAdded && view != null) {
            val videoPlayer = videoPlayer
            if (videoPlayer != null) {
                // Errors from stop, surface reset or seek are ignored, so the pause and resume of
                // the GL view still run.
                try {
                    player.stop()
                    player.setVideoSurface(null)
                    player.seekTo(0, 0)
                } catch (ignored: Exception) {
                }
                videoPlayer.onPause()
                videoPlayer.onResume()
                // RestartPlaybackTask is posted 48 ms later, after the view has gone through pause
                // and resume.
                videoPlayer.postDelayed(RestartPlaybackTask(this, 1), 48L)
            }
        }
    }

    /**
     * Only ever shows the mute button, never hides it. It needs the dialog to be added, hosted by
     * a RoomActivity, and the room config to allow muting in the room; without all three it
     * returns silently.
     */
    fun showMuteButton() {
        if (!isAdded) return
        val roomActivity = activity as? RoomActivity ?: return
        val roomInfo = roomActivity.roomState.getRoomConfig() ?: return
        if (roomInfo.secondAggregationInfo?.canShutUpInRoom == true) {
            forbidTalkButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Skips the update when detached or when the activity is finishing, because getString and
     * requireActivity would otherwise fail or draw onto a closing screen.
     */
    fun updateFollowButton(followed: Boolean, relationWithIM: RelationWithIM?) {
        if (activity == null || requireActivity().isFinishing) return

        if (followed) {
            followButton?.text = getString(R.string.followed)
            followButton?.setDrawable(
                ResourceHelper.getDrawable(R.drawable.usercenter_folllow_icon_f),
                DensityUtils.dpToPx(24f),
                DensityUtils.dpToPx(24f)
            )
        } else {
            followButton?.text = getString(R.string.follow)
            followButton?.setDrawable(
                ResourceHelper.getDrawable(R.drawable.ic_room_dialog_follow),
                DensityUtils.dpToPx(24f),
                DensityUtils.dpToPx(24f)
            )
        }
        // The listener is given the state just drawn, so the next tap acts on it: a followed state
        // leads to unfollowing, and an unfollowed state to following.
        followButton?.setOnClickListener(FollowToggleClickListener(followed, this))

        // Without relation data, only the follow button is updated and the chat button keeps its
        // previous listener.
        val relationInfo = relationInfo ?: return
        // Fresh IM status, when supplied, is written into relationInfo.user. A null imIsOk counts
        // as false.
        if (relationWithIM != null) {
            relationInfo.user?.im_is_ok = relationWithIM.imIsOk ?: false
            relationInfo.user?.im_reason = relationWithIM.imReason
        }

        val isRelatedWithIM = relationInfo.user?.im_is_ok ?: false
        // statResult starts as "success" and is shared with the chat listener, which onChatClicked
        // may overwrite.
        val statResult = Ref.ObjectRef<String>().apply { element = "success" }

        if (isRelatedWithIM) {
            chatButton?.setDrawable(
                ResourceHelper.getDrawable(R.drawable.user_home_chat),
                DensityUtils.dpToPx(24f),
                DensityUtils.dpToPx(24f)
            )
            chatButton?.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.white))
        } else {
            chatButton?.setDrawable(
                ResourceHelper.getDrawable(R.drawable.user_home_chat),
                DensityUtils.dpToPx(24f),
                DensityUtils.dpToPx(24f)
            )
            chatButton?.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.white))
        }

        chatButton?.text = getString(R.string.message)
        chatButton?.setOnClickListener(FollowUserClickListener(this, relationInfo, isRelatedWithIM, statResult))
    }

    /**
     * Runs FollowUserCoroutine on the main dispatcher, using immediate dispatch, with the user id
     * as a string and the source "room".
     */
    suspend fun followUserInBackground(followed: Boolean) {
        val userId = user.id.toString()
        withContext(Dispatchers.Main.immediate) { FollowUserCoroutine(userId, this@UserInfoDialog, followed, "room")() }
    }

    /**
     * On the user's own card the mic button appears only while they are on a mic and opens a
     * dialog action. For anyone else it is always shown, with a leave or enter icon depending on
     * isOnMic, and a tap toggles the mic.
     */
    fun updateMicButton(relationInfo: UserRelationInfo) {
        if (UserCenterManager.isMe(user.id)) {
            micButton?.visibility = if (relationInfo.isOnMic) View.VISIBLE else View.GONE
            micButton?.setOnClickListener(DialogActionClickListener(this, 0))
        } else {
            micButton?.visibility = View.VISIBLE
            micButton?.setImageResource(if (relationInfo.isOnMic) R.drawable.ic_operation_leave_mic else R.drawable.ic_operation_enter_mic)
            micButton?.setOnClickListener(MicToggleClickListener(relationInfo, this))
        }
    }

    /**
     * Removes this user from the mic. On a non-null response it broadcasts the new mic list,
     * records "acDownS", stops background music and dismisses. On a null response nothing more
     * happens here; errors go to UserInfoDialogErrorHandler.
     */
    suspend fun requestMicInfo() {
        val data: RoomMicResponse? = requestRoomSuspend(
            mRoomInfo.id.toString(),
            hashMapOf("user_id" to user.id),
            UserInfoDialogErrorHandler(this)
        )
        data?.let {
            EventBus.instance.post("tag_mic_info_changed", RoomMicNotifyInfo(mRoomInfo.id, it.micBeans))
            mRoomInfo.statOperateMic("acDownS")
            BackgroundMusicManager.stopMusic()
            dismiss()
        }
    }

    fun updateVoiceButton(relationInfo: UserRelationInfo) {
        if (relationInfo.isOnMic) {
            // The icon shows the action a tap will take: a closed mic shows the open-voice icon,
            // and an open mic shows the close-voice icon.
            voiceButton?.setImageResource(if (relationInfo.isMicClosed) R.drawable.ic_operation_open_voice else R.drawable.ic_operation_close_voice)
            voiceButton?.setOnClickListener(MicToggleClickListener(relationInfo, this))
        } else {
            // This method only hides the button; it never sets it back to VISIBLE.
            voiceButton?.visibility = View.GONE
        }
    }

    /**
     * Has three layouts, chosen by dataCardType: 1 for a decorated card with an overlapping
     * header, 2 for a full-width header scaled to the screen, and anything else (or no card) for
     * the default layout. The shared part after these branches binds the avatar, name, ID, tags
     * and action buttons.
     */
    fun updateUserCard(user: User?) {
        user ?: return
        val bg = user.dataCardBG
        if (bg?.dataCardType == 1) {
            container?.setBackgroundResource(0)
            // Before the first layout pass the container's height is 0, so on the first call from
            // initViews the height is always set to 363dp; after layout, only a shorter container
            // is raised to 363dp.
            if ((container?.height ?: 0) < DimensionUtils.dpToPx(363)) {
                container?.layoutParams?.height = DimensionUtils.dpToPx(363)
            }
            supporterView?.titleView?.setTextColor(Color.WHITE)
            supporterView?.memberCountView?.setTextColor(Color.WHITE)
            userNameView?.setTextColor(Color.WHITE)
            userNameView?.also { userNameView ->
                userNameView.setTextColor(Color.WHITE)
                val layoutParams = userNameView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_30)
                layoutParams.topMargin = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_70)
                userNameView.layoutParams = layoutParams
            }

            user.dataCardBG?.previewPic?.also { bean ->
                if (bean.isStatic) {
                    topImage?.also { topImage ->
                        topImage.visibility = View.VISIBLE
                        ImagePipelineInitializer.createViewUrlRequest(topImage, bean.picUrl ?: "").load()
                    }
                } else {
                    loadPreviewMedia(bean.picUrl)
                }
                // The negative bottom margin pulls the header down over the card by qb_px_10. Its
                // height is the preview's height value converted from dp.
                topContainer?.also { topContainer ->
                    val layoutParams = topContainer.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = -ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_10)
                    layoutParams.height = DimensionUtils.dpToPx(bean.height)
                    topContainer.layoutParams = layoutParams
                    topContainer.bringToFront()
                    topContainer.setOnClickListener(DialogFragmentClickListener(this, 0))
                }
            }
            if (bgImage != null) {
                val bg = user.dataCardBG
                // The base picture is stretched with FIT_XY to fill the background image. A
                // missing basePicUrl leaves the background image untouched.
                if (bg?.previewPic?.basePicUrl != null) {
                    bgImage?.also { bgImage ->
                        ImagePipelineInitializer.createViewUrlRequest(bgImage, bg.previewPic!!.basePicUrl!!)
                            .apply { scaleType = ImageView.ScaleType.FIT_XY }
                            .load()
                    }
                }
            }

            // These casts throw if avatarView or cpAvatarView is null, so both views must be bound
            // before a decorated card is drawn.
            val avatarLayoutParams = avatarView?.layoutParams as ConstraintLayout.LayoutParams
            // A value of 0 is ConstraintLayout's PARENT_ID, which pins the avatar's end to the
            // parent's end; -1 clears the endToStart constraint.
            avatarLayoutParams.endToEnd = 0
            avatarLayoutParams.endToStart = -1
            avatarLayoutParams.topMargin = -ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_14)
            avatarView?.bringToFront()
            val cpLayoutParams = cpAvatarView?.layoutParams as ConstraintLayout.LayoutParams
            cpLayoutParams.startToEnd = -1
            cpLayoutParams.endToEnd = -1
            // The couple avatar is placed relative to the main avatar's start, offset by qb_px_60,
            // after its other horizontal constraints are cleared.
            cpLayoutParams.startToStart = R.id.user_info_avatar
            cpLayoutParams.marginStart = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_60)
            cpAvatarView?.layoutParams = cpLayoutParams
            cpAvatarView?.bringToFront()
            avatarView?.layoutParams = avatarLayoutParams

            atIcon?.imageTintList = ColorStateList.valueOf(Color.WHITE)
            reportIcon?.imageTintList = ColorStateList.valueOf(Color.WHITE)
        } else if (bg?.dataCardType == 2) {
            container?.setBackgroundResource(0)
            // Same rule as type 1, but with a 389dp minimum height.
            if ((container?.height ?: 0) < DimensionUtils.dpToPx(389)) {
                container?.layoutParams?.height = DimensionUtils.dpToPx(389)
            }
            topContainer?.also { topContainer ->
                val layoutParams = topContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topToTop = R.id.user_info_container
                val screenWidth = ScreenUtils.getScreenWidth()
                val dpToPx = DensityUtils.dpToPx(375f)
                // Scales the header by screen width against a 375dp design width. For example, if
                // dpToPx(375f) is 1125 and the screen is 1080 px wide, the ratio is 0.96, so a
                // preview height of 200 becomes dpToPx(192f). A missing preview gives a height of
                // 0.
                val newHeight = DensityUtils.dpToPx(((screenWidth.toFloat() / dpToPx) * (user.dataCardBG?.previewPic?.height ?: 0)))
                layoutParams.height = newHeight
                topContainer.layoutParams = layoutParams
                topContainer.bringToFront()
            }
            val avatarLayoutParams = avatarView?.layoutParams as ConstraintLayout.LayoutParams
            val bigBossLevel = user.bigBossInfo?.level ?: 0
            // A big boss at level 6 has the avatar centred inside the header at a vertical bias of
            // 0.7. Other levels pull it up by qb_px_35.
            if (bigBossLevel == 6) {
                avatarLayoutParams.topToTop = R.id.cl_top
                avatarLayoutParams.bottomToBottom = R.id.cl_top
                avatarLayoutParams.verticalBias = 0.7f
                avatarLayoutParams.topMargin = 0
            } else {
                avatarLayoutParams.topMargin = -ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_35)
            }
            avatarLayoutParams.endToEnd = 0
            avatarLayoutParams.endToStart = -1
            avatarView?.layoutParams = avatarLayoutParams

            val cpLayoutParams = cpAvatarView?.layoutParams as ConstraintLayout.LayoutParams
            cpLayoutParams.startToEnd = -1
            cpLayoutParams.endToEnd = -1
            cpLayoutParams.startToStart = R.id.user_info_avatar
            cpLayoutParams.marginStart = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_60)
            cpAvatarView?.layoutParams = cpLayoutParams
            cpAvatarView?.bringToFront()

            userNameView?.also { userNameView ->
                userNameView.setTextColor(Color.WHITE)
                val layoutParams = userNameView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginStart = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_30)
                layoutParams.topMargin = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_70)
                userNameView.layoutParams = layoutParams
            }
            recordIcon?.also { recordIcon ->
                val layoutParams = recordIcon.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_60)
                layoutParams.marginEnd = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_25)
                recordIcon.layoutParams = layoutParams
            }
            user.dataCardBG?.previewPic?.also { previewPic ->
                if (previewPic.isStatic) {
                    topImage?.also { topImage ->
                        topImage.visibility = View.VISIBLE
                        ImagePipelineInitializer.createViewUrlRequest(topImage, previewPic.picUrl ?: "").load()
                    }
                } else {
                    loadPreviewMedia(previewPic.picUrl)
                }
            }

            if (bgImage != null) {
                val bg = user.dataCardBG
                if (bg?.previewPic?.basePicUrl != null) {
                    bgImage?.also { bgImage ->
                        ImagePipelineInitializer.createViewUrlRequest(bgImage, bg.previewPic!!.basePicUrl!!)
                            .apply { scaleType = ImageView.ScaleType.FIT_XY }
                            .load()
                    }
                }
            }
            supporterView?.titleView?.setTextColor(Color.WHITE)
            supporterView?.memberCountView?.setTextColor(Color.WHITE)
            atIcon?.imageTintList = ColorStateList.valueOf(Color.WHITE)
            reportIcon?.imageTintList = ColorStateList.valueOf(Color.WHITE)
        }

        // Only type 2 cards bind the avatar without noble decoration; every other card, including
        // no card, has noble support on.
        if (bg?.dataCardType == 2) {
            avatarView?.also {
                it.style = "userInfoDialog"
                it.bindUser(user)
            }
        } else {
            avatarView?.also {
                it.style = "userInfoDialog"
                it.bindUserWithNoble(user, supportNoble = true)
            }
        }

        userNameView?.text = user.name
        userNameView?.setUser(user)

        // Any card type above 0 forces white ID text. A null color leaves the ID view's own
        // styling.
        if (bg != null && bg.dataCardType > 0) {
            userIdView?.applyUserIdStyle(user, ContextCompat.getColor(AppContextHolder.context, android.R.color.white))
        } else {
            userIdView?.applyUserIdStyle(user, null)
        }

        var isShownBeauty = false
        if (user.isBeautyId || user.isNobleBeautyId) {
            isShownBeauty = true
        }
        beautyIcon?.visibility = if (isShownBeauty) View.VISIBLE else View.GONE
        if (isShownBeauty) {
            // A noble beauty ID takes precedence over a plain beauty ID when both flags are set.
            if (user.isNobleBeautyId) {
                beautyIcon?.setImageResource(R.drawable.ic_noble_tag)
            } else if (user.isBeautyId) {
                beautyIcon?.setImageResource(R.drawable.ic_beauty_user_id)
            }
        }

        if (User.isGenderUnset(user.gender)) {
            TextUtils.isEmpty(user.countryIcon)
        }
        // Tags are passed to setTags in the order they are added: new badges (4), gender (7),
        // country (8, sized qb_px_19 by qb_px_14), wealth (10), level (11), showing medals (4
        // again) and family (15, only when present).
        val newTags = ArrayList<TagBean>()
        user.badgeVIconsNew?.forEach {
            newTags.add(TagBean(4, TagBadgesBean(it)))
        }
        newTags.add(TagBean(7, GenderTag(user.gender)))
        newTags.add(
            TagBean(
                8, TagCountryBean(
                    user.countryIcon,
                    viewSize = Pair(resources.getDimensionPixelOffset(R.dimen.qb_px_19), resources.getDimensionPixelOffset(
                        R.dimen.qb_px_14
                    ))
                )
            )
        )
        newTags.add(TagBean(10, WealthLevelItem(user.wealthLevelInfo)))
        newTags.add(TagBean(11, PersonalLevel(user.level)))
        user.showingMedal?.forEach {
            newTags.add(TagBean(4, TagBadgesBean(UserBadge(it))))
        }
        user.family?.let {
            newTags.add(TagBean(15, TagFamilyMedalBean(it)))
        }

        tagRecycler?.setTags(newTags)
        giftButton?.setDrawable(
            resources.getDrawable(R.drawable.ic_user_dialog_gift),
            DensityUtils.dpToPx(24f),
            DensityUtils.dpToPx(24f)
        )
        giftButton?.setOnClickListener(UserMessGiftClickListener(user, this))
        atIcon?.setOnClickListener(AtUserClickListener(user, this))
        // The admin option appears only when the UserInRoomInfo argument has isSuper true and the
        // card is not the current user's own.
        adminIcon?.visibility = if (userInRoomInfo?.isSuper == true && !UserCenterManager.isMe(user.id)) View.VISIBLE else View.GONE
        adminIcon?.setOnClickListener(SuperAdminOptionClickListener(user, this))
        // The title is only made visible here. An invalid title leaves the view in whatever state
        // the layout gave it.
        if (user.userTitle?.isValid == true) {
            titleView?.visibility = View.VISIBLE
            titleView?.loadImage(user.userTitle?.previewPic?.picUrl ?: "", null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires setStyle to be called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(0, R.style.DialogFragmentTheme)
    }

    /**
     * Releases the title view and the video player when the view goes away, because a player
     * created by playVideo would otherwise outlive the dialog.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        titleView?.release()
        stopVideo()
    }

    /**
     * These overrides make the base dialog a full-width sheet anchored to the bottom, with its
     * height wrapping the content of user_info_dialog.
     */
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getLayoutId(): Int = R.layout.user_info_dialog

    override fun getWidthLayout(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Closes this user's mic. On success it records "forbidMic" (only when the target is someone
     * else), broadcasts the mic list, shows a toast and dismisses. Errors are forwarded to
     * ErrorDialogHandler.
     */
    suspend fun closeMicSuspend() {
        val data: RoomMicResponse? = withHttpContext(
            { CloseMic(mRoomInfo.id, hashMapOf("user_id" to user.id)) as RoomMicResponse? },
            ErrorForwarder(ErrorDialogHandler(this) as (CustomHttpException) -> Unit)
        )
        data?.let {
            if (!UserCenterManager.isMe(user.id)) {
                mRoomInfo.statMicOperate("forbidMic")
            }
            EventBus.instance.post("tag_mic_info_changed", RoomMicNotifyInfo(mRoomInfo.id, it.micBeans))
            ToastFactory.makeToast(activity, getString(R.string.close_mic_success), 1).show()
            dismiss()
        }
        // Runs outside the let block, so the "closeMic" management stat is reported whether or not
        // the request succeeded.
        ManageUserStat.reportManageAction(mRoomInfo.id, mRoomInfo.creator_id, userInRoomInfo, user.id, "closeMic")
    }

    /**
     * Confirm and cancel both record "torririx_cancelFollowConfirm", with "Y" or "N". Only confirm
     * starts UnFollowCoroutine, in the dialog's lifecycleScope, and both handlers return false.
     */
    class CancelFollowListener(private val dialog: UserInfoDialog) : ConfirmDialog.ButtonListener() {
        override fun onConfirm(confirmDialog: ConfirmDialog): Boolean {
            dialog.lifecycleScope.launch { UnFollowCoroutine(dialog).run() }
            SalamStatManager.getInstance().statEvent("torririx_cancelFollowConfirm", MapUtils.createMap("torririx_isConfirm_var", "Y"))
            return false
        }

        override fun onCancel(confirmDialog: ConfirmDialog): Boolean {
            SalamStatManager.getInstance().statEvent("torririx_cancelFollowConfirm", MapUtils.createMap("torririx_isConfirm_var", "N"))
            return false
        }
    }

    /**
     * Opens this user's mic. Errors go to ErrorToastHandler through DownloadOrErrorFunction with
     * code 1. On a non-null response it broadcasts the mic list, shows a toast and dismisses.
     */
    suspend fun openMicSuspend() {
        val roomInfo = mRoomInfo
        val data: RoomMicResponse? = withHttpContext(
            { openMic(roomInfo.id, hashMapOf("user_id" to user.id)) as RoomMicResponse? },
            DownloadOrErrorFunction(ErrorToastHandler(this), 1) as (CustomHttpException) -> Unit
        )
        data?.let {
            EventBus.instance.post("tag_mic_info_changed", RoomMicNotifyInfo(mRoomInfo.id, data.micBeans))
            ToastFactory.makeToast(
                activity,
                getString(R.string.use_mic_success),
                1
            ).show()
            dismiss()
        }
        // Like closeMicSuspend, the "openMic" management stat is reported even when the request
        // fails.
        ManageUserStat.reportManageAction(mRoomInfo.id, mRoomInfo.creator_id, userInRoomInfo, user.id, "openMic")
    }
}
