/*
 * Builds the chat input bar: a text/voice input row, gift, more and ovo buttons, and a collapsible
 * more-functions panel with photo, album and optional invite-to-room items. The init block wires
 * every child to a listener object, registers this view as the keyboard visibility listener and
 * hooks window insets to refreshBottomLayout. Keyboard changes, panel toggles and mode switches
 * all finish by calling dispatchPanelState, which reports the combined panel-or-keyboard state to
 * onBottomViewClickListener. The fields voiceMode, keyboardVisible and pendingAction are shared
 * across these paths, and a stored boolean flag makes the invite guide appear only once.
 */
package club.dratenia.mgvoice.m_message.ui.widget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.medal.DismissClickListener
import app.chat.ui.ChatBottomClickListener
import app.chat.ui.ChatBottomDimenSupplier
import app.chat.ui.ChatBottomHolder
import app.chat.ui.ChatBottomNoopClickListener
import app.chat.ui.ChatBottomRoomClickListener
import app.chat.ui.ChatBottomRunnable
import app.chat.ui.ChatBottomTouchListener
import app.chat.ui.DispatchClickListener
import app.chat.ui.InviteGuideRunnable
import app.chat.ui.MultiActionClickListener
import app.chat.ui.MultiClickListener
import app.chat.ui.TakePhotoClickListener
import app.chat.ui.WindowInsetsUtil
import keyboard.KeyboardVisibilityObserver
import keyboard.KeyboardVisibilityListener
import picker.ImageSelectListener
import app.common.context.AppInitializer
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import screen.WindowInsetsListener
import storage.KeyValueStore
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.m_message.databinding.ChatBottomViewLayoutBinding

class ChatBottomView(context: Context, attrs: AttributeSet) : FrameLayout(
    context,
    attrs
), KeyboardVisibilityListener, ImageSelectListener {

    companion object {
        /**
         * Stored boolean key; once true, neither the red point nor the invite guide is shown
         * again.
         */
        private const val KEY_HAD_SHOW_IM_INTIVE_ROOM_GUIDE = "key_had_show_im_intive_room_guide"
    }

    /**
     * Starts true, so the first refreshBottomLayout switches to false and flips the mode icon.
     */
    @JvmField var voiceMode = true
    @JvmField var keyboardVisible = false
    var fullScreen = false
    /**
     * Runs once on the next keyboard change and is then cleared.
     */
    @JvmField var pendingAction: ChatBottomRunnable? = null

    @JvmField var onBottomViewClickListener: BottomViewClickListener? = null

    /**
     * Computed on first access, in refreshBottomLayout, and then reused for every later toggle of
     * the panel.
     */
    private val bottomOperateHeight by lazy { ChatBottomDimenSupplier(this).invoke() as Int }

    val binding = ChatBottomViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The context must be an Activity; any other context makes this cast throw during
     * construction.
     */
    @JvmField val activity: Activity = context as Activity

    /**
     * Steps run in order: observer registration, icon and title setup, click and touch wiring,
     * then the insets hook.
     */
    init {
        KeyboardVisibilityObserver(
            activity, this
        )
        val defaultValue = 0

        val titleSize = resources.getDimensionPixelSize(R.dimen.qb_px_280)

        //底部更多功能
        binding.bottomOriginContainerInputId.setOnBottomViewClickListener(ChatBottomListener(this))
        val moreActionIconSize = resources.getDimensionPixelSize(R.dimen.qb_px_60)
        val moreActionTitleSize = resources.getDimensionPixelSize(R.dimen.qb_px_12)

        binding.chatTakePic.setIconResource(
            R.drawable.ic_chat_take_pic,
            moreActionIconSize,
            moreActionIconSize
        )
        binding.chatTakePic.setTitle(
            resources.getString(R.string.take_photo),
            moreActionTitleSize,
            R.color.primaryText,
            0
        )
        binding.chatSelectImg.setIconResource(
            R.drawable.ic_chat_select_img,
            moreActionIconSize,
            moreActionIconSize
        )
        binding.chatSelectImg.setTitle(
            resources.getString(R.string.album),
            moreActionTitleSize,
            R.color.primaryText,
            0
        )
        binding.chatSelectImg.setOnClickListener(ChatBottomRoomClickListener(this,context))
        binding.chatTakePic.setOnClickListener(TakePhotoClickListener(this,context))

        //邀请到我的房间
        UserCenterManager.getUser()?.myRoomId?.let {
            // The red point appears only while the guide flag is still false in the store.
            if(!KeyValueStore.getInstance("").getBoolean(KEY_HAD_SHOW_IM_INTIVE_ROOM_GUIDE,false)){
                binding.viewRedPoint?.visibility = View.VISIBLE
            }
            // The invite item exists only for users with a myRoomId, so its visibility is the
            // signal later read by refreshBottomLayout.
            binding.chatInviteToMine?.visibility = View.VISIBLE
            binding.chatInviteToMine?.setIconResource(R.drawable.ic_intive_to_mine_room, moreActionIconSize, moreActionIconSize)
            binding.chatInviteToMine?.setTitle(resources.getString(R.string.invite_to_mine), moreActionTitleSize, R.color.primaryText, 0)
            binding.chatInviteToMine?.setOnClickListener(MultiActionClickListener(this,defaultValue))
        }

        binding.moreFuncContainer?.setOnClickListener(ChatBottomNoopClickListener())
        //默认不显示
        binding.moreFuncContainer?.visibility = View.GONE
        //更多功能按钮
        binding.bottomOriginMoreFuncId?.setOnClickListener(
            DispatchClickListener(this,defaultValue)
        )
        //语音按钮的touch事件
        binding.inputChatVoiceTouch?.setOnTouchListener(
            ChatBottomTouchListener(this)
        )
        //键盘语音切换
        binding.chatIvSetMode?.setOnClickListener(MultiClickListener(this,defaultValue))

        activity.let { activity ->
            val refresher = WindowInsetsListener(
                AppInitializer.getStatusBarHeight(
                    activity
                )
            ) {
                //刷新自现在的布局
                refreshBottomLayout()
            }
            // Each insets dispatch on the decor view calls refreshBottomLayout, which toggles the
            // panel.
            activity.window.decorView.setOnApplyWindowInsetsListener(refresher)
        }

        binding.bottomOriginGiftId?.setOnClickListener(DismissClickListener(this,1))
        // Hidden here, and onKeyboardChanged never reshows it, so it stays gone.
        binding.bottomOriginOvoId?.setGone()
        binding.bottomOriginOvoId?.setOnClickListener(ChatBottomClickListener(this,defaultValue))
    }

    /**
     * 切换更多功能栏的显示，更新自己的布局
     */
    fun refreshBottomLayout() {
        // The red point is cleared on every toggle, open or close.
        binding.viewRedPoint?.visibility = View.GONE
        binding.moreFuncContainer?.let {
            val layoutParams = it.layoutParams
            layoutParams?.let { l ->
                l.height = bottomOperateHeight
            }
        }
        // Plain toggle: VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE.
        binding.moreFuncContainer?.visibility = if (binding.moreFuncContainer.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
        //首次打开面板时显示邀请引导
        if (binding.moreFuncContainer?.visibility == View.VISIBLE) {
            if (!KeyValueStore.getInstance("")
                    .getBoolean(KEY_HAD_SHOW_IM_INTIVE_ROOM_GUIDE, false)
            ) {
                if (binding.chatInviteToMine?.visibility == View.VISIBLE) {
                    val guideRunnable =
                        InviteGuideRunnable(this)
                    // Posting defers the guide until after this layout pass, so it runs against
                    // the resized panel.
                    post(guideRunnable)
                    KeyValueStore.getInstance("")
                        .putBoolean(KEY_HAD_SHOW_IM_INTIVE_ROOM_GUIDE, true)
                }
            }
        }
        binding.moreFuncContainer?.requestLayout()
        dispatchPanelState()

        // Any toggle leaves voice mode off, and updateModeIcon then hides the keyboard through
        // setInputMode(false).
        voiceMode = false
        updateModeIcon()
    }

    fun onImageError(message: String) {

    }

    private val navigationHeight: Int
        private get() {
            // Non-zero only in full-screen mode; otherwise it is 0.
            if (fullScreen) return AppInitializer.getNavigationBarHeight(context as Activity)
            return 0
        }

    override fun onImagesSelected(images: ArrayList<ImageInfo>) {
        onBottomViewClickListener?.onImagesSelected(images)
    }

    fun onImageSelected(imageInfo: ImageInfo) {
        // Wraps one image in a single-item list so the listener receives the same shape as a
        // multi-select.
        onBottomViewClickListener?.onImagesSelected(arrayListOf(imageInfo))
    }

    interface InputActionListener {
        fun onInputClick()
        fun onTextSubmit(str: String?)
        fun onInputCancel()
    }

    /** 更多功能面板显示隐藏状态分发 */
    fun dispatchPanelState() {
        // Example: panel GONE but keyboard up gives true; both down gives false.
        val showMore =
            (binding.moreFuncContainer?.visibility == View.VISIBLE) || keyboardVisible
        onBottomViewClickListener?.onMoreFuncVisibilityChanged(showMore)
    }

    /* 键盘与语音的切换 */
    fun updateModeIcon() {
        val resId = if (voiceMode) {
            R.drawable.ic_chat_mode_voice
        } else {
            R.drawable.ic_chat_mode_keyboard
        }
        binding.chatIvSetMode?.setImageResource(resId)
        // Asks for the keyboard when voiceMode is true and hides it otherwise; setInputMode skips
        // the call if the state already matches.
        setInputMode(voiceMode)
        if (voiceMode) {
            binding.bottomOriginContainerInputId?.showView()
            binding.inputChatVoiceTouch?.setGone()
        } else {
            binding.bottomOriginContainerInputId?.setGone()
            binding.inputChatVoiceTouch?.showView()
        }
    }

    /**
     * Heights of 200 px or less count as hidden, even when isVisible is true, so small inset
     * changes fall into the else branch.
     */
    override fun onKeyboardChanged(keyboardHeight: Int, isVisible: Boolean) {
        keyboardVisible = isVisible
        if (isVisible && keyboardHeight > 200) {
            // From API 30 on, the navigation bar is hidden only if the root insets or their
            // system-bar part are missing; below API 30 it is always hidden.
            if (Build.VERSION.SDK_INT >= 30) {
                if (rootWindowInsets == null || WindowInsetsUtil.getSystemBarInsets(rootWindowInsets) == null) {
                    BarUtils.setNavBarVisibility(activity, false)
                }
            } else {
                BarUtils.setNavBarVisibility(activity, false)
            }
            // With the keyboard up, the panel collapses and the edit field is restored and
            // focused, so typing continues there.
            binding.moreFuncContainer?.visibility = View.GONE
            binding.bottomOriginContainerInputId?.let {
                //恢复初始状态 editText显示
                it.binding?.bottomOriginEditId?.showView()
                it.binding?.bottomOriginTextId?.setGone()
                it.binding?.bottomOriginEditId?.requestFocus()
            }
            binding.bottomOriginGiftId?.setGone()
            binding.bottomOriginOvoId?.setGone()
            binding.bottomOriginMoreFuncId?.setGone()
            binding.bottomOriginMoreFuncIdWarpper?.setGone()
            binding.bottomOriginContainerInputId?.requestLayout()
        } else {
            // The else branch reshows gift and more but not ovo, and does not reopen the panel.
            binding.bottomOriginContainerInputId?.onKeyboardHidden()
            binding.bottomOriginGiftId?.showView()
            binding.bottomOriginMoreFuncId?.showView()
            binding.bottomOriginMoreFuncIdWarpper?.showView()
            binding.bottomOriginContainerInputId?.requestLayout()
        }
        // Runs after the layout updates so the deferred action sees the new state, then clears it
        // to keep it one-shot.
        pendingAction?.run()
        pendingAction = null
        // keyboardVisible holds the raw isVisible flag, not the 200 px test.
        onBottomViewClickListener?.onKeyboardVisibilityChanged(keyboardVisible)
        dispatchPanelState()
    }

    fun setInputMode(inputMode: Boolean) {
        // Equal values mean the keyboard is already in the requested state, so nothing is called.
        if (keyboardVisible == inputMode) {
            return
        }
        if (inputMode) {
            KeyboardUtils.showSoftInput(this)
        } else {
            KeyboardUtils.hideSoftInput(this)
        }
    }

    /**底部操作项点击事件*/
    interface BottomViewClickListener : InputActionListener {
        fun onKeyboardVisibilityChanged(visible: Boolean)
        fun onMoreFuncVisibilityChanged(visible: Boolean)
        fun onGiftClick()
        fun onTakePhotoClick()
        fun onImagesSelected(images: ArrayList<ImageInfo>)
        fun onVoiceTouch(event: MotionEvent, holer: ChatBottomHolder?): Boolean
        fun onMoreClick()
        fun onOvoClick()
        fun onInviteClick()

    }
}
