/*
 * Binds each mic seat of a room to a RoomMicViewModel: size, avatar or placeholder, mute mask,
 * name, diamond count, speaking ripple and a queue of expression or game effects. convert runs on
 * a full bind; it recomputes the shared seat sizes when the item count or compact mode has
 * changed, then applies them and calls bindMicState. bindMicState drives the other helpers and may
 * start a fly-to-seat animation that uses the AnimatorSetHolder. onBindViewHolder routes
 * payload-only rebinds to a single helper. The cached size fields are shared by all holders, so
 * they must be set in convert before any holder reads them.
 */
package club.dratenia.mgvoice.m_room.room.mic.mic_container

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.animation.attach.ViewAnimUtils
import app.chat.helper.loadNoBorder
import app.chat.view.showView
import app.common.context.AppContextHolder
import app.common.fragment.FragmentUtils
import app.common.resource.ResourceHelper
import app.expression.ExpressionManager
import app.room.contract.RoomController
import app.room.mic.AnimatorSetHolder
import app.room.mic.AvatarFadeListener
import app.room.mic2.RippleSpinRunnable
import app.room.mic2.RoomMicBinder
import app.room.mic2.RoomMicViewModel
import club.dratenia.lib_ui.widget.SimpleShapeTextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.core.widget.GradientTextView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.widget.MessageGameView
import club.dratenia.mgvoice.m_room.widget.RippleLayout
import com.chad.library.adapter.base.BaseViewHolder
import device.DeviceInfo
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAVideoEntity
import color.ColorResolver
import torririx.getActivityFromView
import club.dratenia.mgvoice.m_room.model.message.game.RoomGame

class RoomMicAdapter(layoutId: Int, dataList: List<Any>?) :
    BaseTorririxQuickAdapter<Any, BaseViewHolder>(layoutId, dataList) {

    /**
     * Supplies the host activity, the animator set and the interpolator for the fly-to-seat
     * animation; while it is null, that animation never runs and the seat binds straight away.
     */
    var flyToMicHelper: AnimatorSetHolder? = null
    /**
     * Compact mode and item count from the last size computation, so convert only redoes the
     * resource and screen lookups when either of them changes.
     */
    var lastCompactLayout: Boolean = false
    var lastItemCount = 0
    /**
     * Seat sizes in pixels, shared by every holder and set in convert; bindMicState also reuses
     * avatarHeight to size the flying avatar.
     */
    var avatarHeight: Int = 0
    var rippleHeight: Int = 0
    var diamondTopMargin: Int = 0
    var micWidth: Int = 0
    /**
     * When true, seats get a fixed fraction of the screen width and full-size ripples and avatars,
     * and the fly-to-seat animation is skipped.
     */
    var compactLayout: Boolean = false

    /**
     * Every item is cast to RoomMicViewModel, so the data list may hold only that type.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        val model = (item as RoomMicViewModel)
        // The sizes depend only on the item count and compact mode, so they are recomputed when
        // either changes instead of on every bind.
        if (lastItemCount != itemCount || lastCompactLayout != compactLayout) {
            val screenWidth = DeviceInfo.getScreenWidth(mContext)
            // Compact seats split the screen into five or six columns; for example a 1080 px
            // screen with 8 seats gives 1080 / 6 = 180 px per seat. Otherwise the seat fills its
            // parent.
            micWidth = if (compactLayout) {
                screenWidth / if (itemCount <= 5) 5 else 6
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Rooms with 17 to 30 seats use the medium ripple size. Every other count uses the
            // full size. Small screens always use the small size.
            rippleHeight = when (itemCount) {
                in 17..30 -> if (DeviceInfo.isSmallScreen(mContext))
                    ResourceHelper.getDimensionPixelSize2(R.dimen.mic_ripple_height_small)
                else ResourceHelper.getDimensionPixelSize2(R.dimen.mic_ripple_height_medium)
                else -> if (DeviceInfo.isSmallScreen(mContext))
                    ResourceHelper.getDimensionPixelSize2(R.dimen.mic_ripple_height_small)
                else ResourceHelper.getDimensionPixelSize2(R.dimen.mic_ripple_height)
            }
            // Compact mode overrides the count-based choice and always uses the full ripple size.
            if (compactLayout) {
                rippleHeight = ResourceHelper.getDimensionPixelSize2(R.dimen.mic_ripple_height)
            }

            // The avatar follows the same count, screen and compact rules as the ripple.
            avatarHeight = when (itemCount) {
                in 17..30 -> if (DeviceInfo.isSmallScreen(mContext))
                    ResourceHelper.getDimensionPixelSize2(R.dimen.mic_avatar_height_small)
                else ResourceHelper.getDimensionPixelSize2(R.dimen.mic_avatar_height_medium)
                else -> if (DeviceInfo.isSmallScreen(mContext))
                    ResourceHelper.getDimensionPixelSize2(R.dimen.mic_avatar_height_small)
                else ResourceHelper.getDimensionPixelSize2(R.dimen.mic_avatar_height)
            }
            if (compactLayout) {
                avatarHeight = ResourceHelper.getDimensionPixelSize2(R.dimen.mic_avatar_height)
            }

            // The margin is negative, so the diamond label is pulled upward into the avatar area,
            // and further on small screens.
            diamondTopMargin = -(if (DeviceInfo.isSmallScreen(mContext))
                ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_3)
            else ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_1))

            lastItemCount = itemCount
            lastCompactLayout = compactLayout
        }
        val rootView = holder.getView<ConstraintLayout>(R.id.cl_roomItem)
        // Each layout param is written only when it differs, which avoids touching unchanged
        // recycled holders.
        if (rootView.layoutParams.width != micWidth) {
            rootView.layoutParams.width = micWidth
        }

        // 外层光环
        val rippleView = holder.getView<RippleLayout>(R.id.room_mic_ripple)
        val rippleLp = rippleView.getLayoutParams() as ConstraintLayout.LayoutParams
        if (rippleLp.height != rippleHeight) {
            rippleLp.width = rippleHeight
            rippleLp.height = rippleHeight
        }
        // With exactly 17 seats, seat 0 has its ripple biased toward the right and seat 1 toward
        // the left. Every other seat, including recycled ones, is reset to centre.
        val index = holder.bindingAdapterPosition
        if (itemCount == 17 && index <= 1) {
            if (index == 0) {
                if (rippleLp.horizontalBias != .9f) {
                    rippleLp.horizontalBias = 0.9f
                }
            }
            if (index == 1) {
                if (rippleLp.horizontalBias != .1f) {
                    rippleLp.horizontalBias = .1f
                }
            }
        } else {
            if (rippleLp.horizontalBias != .5f) {
                rippleLp.horizontalBias = 0.5f
            }
        }


        // 头像
        val avatarView = holder.getView<AvatarBoxView>(R.id.room_mic_avatar)
        val avatarLp = avatarView.layoutParams as RelativeLayout.LayoutParams
        if (avatarLp.height != avatarHeight) {
            avatarLp.width = avatarHeight
            avatarLp.height = avatarHeight
        }

        val diamondView = holder.getView<SimpleShapeTextView>(R.id.room_mic_diamond_count)
        val dcLp = diamondView.layoutParams as ConstraintLayout.LayoutParams
        if (dcLp.topMargin != diamondTopMargin) {
            dcLp.topMargin = diamondTopMargin
        }

        // The sizing above runs only on a full bind; payload rebinds call bindMicState directly
        // and reuse the sizes already applied.
        this.bindMicState(holder, model)

    }

    /**
     * Plays one queued effect at a time. Each effect's finish, error or clear callback calls this
     * method again, so the queue drains in order.
     */
    fun playPendingEffect(holder: BaseViewHolder, model: RoomMicViewModel) {
        val effect = model.expressionBean
        // With no queue, or while the expression animation is still playing, nothing starts; the
        // running animation's onFinished will pick up the next entry.
        if (effect == null || (effect.size > 0 && holder.getView<CommonSVGAView>(R.id.room_mic_expression).isAnimating)) {
            return
        }
        // An empty seat stops both effect views and drops all game state, so a recycled holder
        // shows nothing left over.
        if (model.roomMicBean.user == null) {
            val expressionView = holder.getView<CommonSVGAView>(R.id.room_mic_expression)
            expressionView.stopPlayback()
            val gameView = holder.getView<MessageGameView>(R.id.room_mic_game)
            gameView.stopAnimation()
            gameView.roomGame = null
            gameView.resultDrawable = null
            gameView.animationDrawable = null
            gameView.setImageDrawable(null)
            return
        }
        if (effect.isEmpty()) {
            return
        }
        // poll removes the head, so each effect is consumed once, even when it cannot be played.
        val itemEffect = effect.poll()
        if (itemEffect is ExpressionResData) {
            val url = ExpressionManager.getExpressionPath(itemEffect.id, itemEffect.version)
            // If no local path exists, the entry is dropped and nothing chains to the rest of the
            // queue until the next call, such as payload 34 or a rebind.
            if (url != null) {
                val expressionView = holder.getView<CommonSVGAView>(R.id.room_mic_expression)
                expressionView.listener = object : CommonSVGAView.Listener {
                    override fun createDrawer(source: SVGAVideoEntity): SVGADynamicEntity {
                        return SVGADynamicEntity()
                    }

                    override fun interceptPlay(source: SVGAVideoEntity): Boolean {
                        return false
                    }

                    override fun onFinished() {
                        playPendingEffect(holder, model)
                    }

                    override fun onParsed(source: SVGAVideoEntity) {
                    }

                    override fun onError(error: Throwable) {
                        playPendingEffect(holder, model)
                    }
                }
                expressionView.loadUrl(url)
                return
            }
        } else if (itemEffect is RoomGame) {
            val gameView = holder.getView<MessageGameView>(R.id.room_mic_game)
            // In auto-clear mode the game view fires its clear listener when it finishes, and that
            // listener advances the queue like the SVGA callbacks do.
            gameView.autoClear = true // 自动清除模式
            gameView.playGame(itemEffect)
            gameView.clearListener = object : MessageGameView.ClearListener { override fun onCleared() = playPendingEffect(holder, model) }

            // 立即设置图片 display
            gameView.animationDrawable?.let {
                gameView.setImageDrawable(it)
                if (!it.isRunning) {
                    it.start()
                }
            }
        }
    }

    fun bindMicState(holder: BaseViewHolder, model: RoomMicViewModel) {
        // Disables restoreOnAttach on the expression view, so a recycled view does not bring back
        // an earlier animation when it attaches.
        holder.getView<CommonSVGAView>(R.id.room_mic_expression).restoreOnAttach = false
        val wheatInfo = model.roomMicBean

        val activity =
            FragmentUtils.findActivity(holder.itemView) as? RoomActivity
        // Manager role is false when the item is not hosted in a RoomActivity or the room state is
        // missing; it selects how the avatar shows mute status.
        val isManager = activity?.roomState?.getUserInRoom()?.hasManagerRole() == true

        // 头像
        wheatInfo.user?.let {
            holder.getView<AvatarBoxView>(R.id.room_mic_avatar).apply {
                this.style = "roomMicSeat"
                updateShutUpStatus(it, isManager)
                bindUser(it)
            }
        } ?: run {
            // An empty seat prefers the room's custom seat image, locked or open. It falls back to
            // the built-in drawables when no image URL is set.
            val isLocked = wheatInfo.is_locked
            val placeholderView = holder.getView<BaseImageView>(R.id.room_mic_placeholder)
            val activity: RoomController? = placeholderView.getActivityFromView()
            val image = activity?.getAggregation()?.mikeBg?.let {
                if (isLocked) it.lock else it.open
            }
            val placeholderRes = if (isLocked) R.drawable.ic_room_mic_locked else R.drawable.ic_room_mic_idle
            if (image != null && image.isNotEmpty()) {
                loadNoBorder(placeholderView, image, 0)
            } else {
                holder.setImageResource(R.id.room_mic_placeholder, placeholderRes)
            }
        }
        holder.setVisible(R.id.room_mic_placeholder, wheatInfo.user == null)

        // 头像
        holder.setVisible(R.id.room_mic_avatar, wheatInfo.user != null)

        // 禁音
        holder.setVisible(R.id.room_mic_forbidden_mask, wheatInfo.is_closed)

        // 设置禁麦
        val bigBossAnchor = wheatInfo.user?.bigBossInfo
        // The Elvis operator binds tighter than the comparison, so a missing big-boss level counts
        // as 0; only levels above 1 get the big-boss mute image.
        holder.getView<ImageView>(R.id.room_mic_forbidden_mask).setImageResource(
            if (bigBossAnchor?.level ?: 0 > 1) R.drawable.big_boss_stop_mic else R.drawable.ic_room_mic_forbidden_mask
        )

        // 钻石数
        holder.addOnClickListener(R.id.room_mic_diamond_count)

        // 麦位编号
        val nameView = holder.getView<GradientTextView>(R.id.room_mic_name)
        // The seat number is written first and replaced by the nickname when a user sits here, so
        // empty seats show their number.
        nameView?.text = wheatInfo.mike_num.toString()
        nameView?.setUser(wheatInfo.user)

        // 用户昵称
        val user = wheatInfo.user
        if (user != null && nameView != null) {
            nameView.text = user.name
        }

        // Emptying a seat stops its ripple and animation and discards queued effects, so the
        // playPendingEffect call below ends in the empty-seat teardown.
        if (wheatInfo.user == null) {
            holder.getView<RippleLayout>(R.id.room_mic_ripple).stop()
            holder.getView<CommonSVGAView>(R.id.room_mic_expression).stopPlayback()
            model.expressionBean?.clear()
        } else {
            updateRippleColor(holder, model)
        }

        bindDiamondCount(holder, model)

        playPendingEffect(holder, model)

        // 飞行动画
        if (wheatInfo.needShowUpMicAnimInLocal && !this.compactLayout && wheatInfo.user != null && flyToMicHelper != null) {
            wheatInfo.needShowUpMicAnimInLocal = false
            // Until the binder runs, the seat looks empty: placeholder and seat number only, with
            // the avatar, mask and diamonds hidden.
            holder.setVisible(R.id.room_mic_avatar, false)
            holder.setVisible(R.id.room_mic_forbidden_mask, false)
            holder.setVisible(R.id.room_mic_diamond_count, false)
            holder.setVisible(R.id.room_mic_placeholder, true)

            nameView?.text = wheatInfo.mike_num.toString()
            nameView?.setUser(null)

            flyToMicHelper?.let { helper ->
                val lifecycleOwnerLazy = helper.lifecycleOwnerLazy
                // A missing window location becomes (0, 0), which is treated below as having no
                // target.
                val menuLocation: IntArray = wheatInfo.windowLocation ?: intArrayOf(0, 0)
                val avatarHeight = avatarHeight
                val binder = RoomMicBinder(holder, wheatInfo, nameView)
                val attachedFragment: FragmentActivity? = helper.fragment
                // If the host activity is destroyed, the animation is abandoned without calling
                // the binder.
                if (attachedFragment?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
                    return@let
                }
                val avatarView: CommonAvatarView? =
                    attachedFragment?.findViewById<CommonAvatarView>(R.id.fly_to_mic_view)
                val menuView: View? = attachedFragment?.findViewById<View>(R.id.bottom_mic_operate_view)
                // Without the overlay avatar or the operate menu view, the seat is bound at once
                // and nothing flies.
                if (avatarView == null || menuView == null) {
                    binder()
                    return@let
                }
                if (menuLocation[0] == 0 && menuLocation[1] == 0) {
                    binder()
                    return@let
                }

                // The overlay is reused, so translation, size and padding are reset before each
                // flight.
                avatarView.translationX = 0.0f
                avatarView.translationY = 0.0f
                if (avatarHeight > 0) {
                    (avatarView.layoutParams as ConstraintLayout.LayoutParams).also {
                        if (avatarHeight != it.height) {
                            it.width = avatarHeight
                            it.height = avatarHeight
                            avatarView.layoutParams = it
                        }
                    }
                }
                avatarView.setPadding(0, 0, 0, 0)

                // The avatar starts on the menu view's window position. The distance to fly is the
                // target minus the avatar's centre. For example, a menu at (500, 1800) with a 100
                // px avatar gives the centre (550, 1850); a target of (200, 300) then gives xDiff
                // -350 and yDiff -1550.
                val result = IntArray(2)
                menuView.getLocationInWindow(result)
                val startMenuX = result[0]
                val startMenuY = result[1]
                avatarView.x = startMenuX.toFloat()
                avatarView.y = startMenuY.toFloat()
                avatarView.requestLayout()
                val menuRight = (avatarView.x + avatarView.width / 2.0f)
                val menuTop = (avatarView.y + avatarView.height / 2.0f)

                val xDiff = (menuLocation[0] - menuRight)
                val yDiff = (menuLocation[1] - menuTop)

                val viewTranslationX = avatarView.translationX
                val viewTranslationY = avatarView.translationY

                // A flight still running on the shared set is cancelled before the new set
                // replaces it, so only one flight plays at a time.
                if (helper.animatorSet != null) {
                    helper.animatorSet?.cancel()
                }
                helper.animatorSet = AnimatorSet()
                // Pivots at the centre keep the 1.5-to-1.0 shrink centred on the moving avatar.
                avatarView.pivotX = avatarView.width / 2.0f
                avatarView.pivotY = avatarView.height / 2.0f
                val scaleXAnim =
                    ObjectAnimator.ofFloat(avatarView, View.SCALE_X, 1.5f, 1.0f)
                scaleXAnim.duration = 1000
                // The linear interpolator comes from the helper's lazy value, cast to the expected
                // type.
                scaleXAnim.setInterpolator((lifecycleOwnerLazy as Lazy<*>).value as LinearInterpolator)
                val scaleYAnim: ObjectAnimator = ObjectAnimator.ofFloat(avatarView, View.SCALE_Y, 1.5f, 1.0f)
                scaleYAnim.duration = 1000
                scaleYAnim.setInterpolator((lifecycleOwnerLazy as Lazy<*>).value as LinearInterpolator)

                // Alpha rises from 0 to 1 over the first half of the second, then stays at 1.
                val alphaAnim: ObjectAnimator = ObjectAnimator.ofFloat(avatarView, View.ALPHA, 0f, 1f, 1f)
                alphaAnim.duration = 1000
                alphaAnim.setInterpolator((lifecycleOwnerLazy as Lazy<*>).value as LinearInterpolator)

                // Only the translation uses ease-in-out, so the avatar speeds up and slows down
                // while scale and fade run at a steady rate.
                val xAnim: ObjectAnimator =
                    ObjectAnimator.ofFloat(avatarView, View.TRANSLATION_X, viewTranslationX, xDiff + viewTranslationX)
                xAnim.duration = 1000
                xAnim.setInterpolator(AccelerateDecelerateInterpolator())
                val yAnim = ObjectAnimator.ofFloat(
                    avatarView, View.TRANSLATION_Y,
                    viewTranslationY, yDiff + viewTranslationY
                )
                yAnim.duration = 1000
                yAnim.setInterpolator(AccelerateDecelerateInterpolator())

                helper.animatorSet?.playTogether(scaleXAnim, xAnim, yAnim, scaleYAnim, alphaAnim)
                // AvatarFadeListener gets the binder, which completes the seat binding at the end
                // of the flight.
                helper.animatorSet?.addListener(AvatarFadeListener(avatarView, binder as () -> Unit))
                try {
                    avatarView.showView()
                    avatarView.bindAvatar(UserCenterManager.getUser())
                    helper.animatorSet?.start()
                    ViewAnimUtils.bindDetachCancel(helper.animatorSet, avatarView)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Shows the ripple only while a seated, unlocked user is speaking or playing background music,
     * tinted by noble level.
     */
    fun updateRippleColor(holder: BaseViewHolder, model: RoomMicViewModel) {
        val wheatInfo = model.roomMicBean
        val rippleView = holder.getView<RippleLayout>(R.id.room_mic_ripple)
        // An empty seat is rebound in full; bindMicState does not call back here when there is no
        // user, so the two methods cannot loop.
        if (wheatInfo.user == null) {
            bindMicState(holder, model)
            rippleView.stop()
            return
        }

        // Because && binds before ||, a locked seat always stops. A closed mic stops only when no
        // background music is playing.
        if (wheatInfo.is_closed && !wheatInfo.bgm_status || wheatInfo.is_locked) {
            rippleView.stop()
            return
        }

        if (wheatInfo.bgm_status || wheatInfo.isSpeaking) {
            // Noble levels 1000 through 7000 map to their own colours. Any other level, including
            // none (0), gets 80% white.
            val resColor: Int = when (wheatInfo.user?.nobleInfo?.nobleLevel ?: 0) {
                1000 -> R.color.mic_ripple_noble_1
                2000 -> R.color.mic_ripple_noble_2
                3000 -> R.color.mic_ripple_noble_3
                4000 -> R.color.mic_ripple_noble_4
                5000 -> R.color.mic_ripple_noble_5
                6000 -> R.color.mic_ripple_noble_6
                7000 -> R.color.mic_ripple_noble_7
                else -> R.color.transparent_80_percent_white
            }
            val color = ColorResolver.getColor(AppContextHolder.getContext(), resColor)
            rippleView.color = color
            rippleView.paint.color = color
            rippleView.start()
        } else {
            // A ripple started less than a second ago is left running. For example, one started
            // 400 ms ago survives a brief silence, so it does not flicker between speech bursts.
            if (System.currentTimeMillis() - rippleView.startTime < 1000) {
                return
            }
            rippleView.stop()
        }
    }

    /**
     * The label shows only for a seated user. When diamondInfo is null, the text from the last
     * bind is kept.
     */
    fun bindDiamondCount(holder: BaseViewHolder, model: RoomMicViewModel) {
        val roomMicBean = model.roomMicBean
        roomMicBean.user?.let {
            holder.setVisible(R.id.room_mic_diamond_count, true)
            // 钻石数
            val diamondInfo = roomMicBean.diamondInfo
            if (diamondInfo != null) {
                holder.setText(R.id.room_mic_diamond_count, diamondInfo.diamondStr)
            }
        } ?: holder.setVisible(R.id.room_mic_diamond_count, false)

    }

    /**
     * Partial updates by payload code: 33 ripple color, 34 pending effects, 35 whole seat, 36
     * location mark, 37 diamonds. Every matching code is handled when payloads are
     * merged. An unknown code or a missing item binds nothing.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, index: Int, payloads: List<Any>) {
        // An empty payload list means a full rebind through the two-argument overload, which ends
        // in convert.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, index)
            return
        }
        if (payloads.contains(33)) { // 更新波纹颜色
            // getItem takes a data index, so header rows are subtracted from the adapter position.
            getItem(index - headerLayoutCount)?.let {
                updateRippleColor(holder, it as RoomMicViewModel)
            }
        }
        if (payloads.contains(34)) { // 更新播放特效
            getItem(index - headerLayoutCount)?.let {
                playPendingEffect(holder, it as RoomMicViewModel)
            }
        }
        if (payloads.contains(35)) { // 刷新麦位
            getItem(index - headerLayoutCount)?.let {
                bindMicState(holder, it as RoomMicViewModel)
            }
        }
        if (payloads.contains(36)) { // 显示麦位标记
            getItem(index - headerLayoutCount)?.let {
                val markView = holder.getView<ImageView>(R.id.room_mic_location_mark)
                // The mark is shown when the 30 ms scale-up starts, and RippleSpinRunnable runs
                // when it ends.
                markView.animate().scaleX(1.3f).scaleY(1.3f)
                    .setDuration(30)
                    .withStartAction { markView.showView() }
                    .withEndAction(RippleSpinRunnable(holder, markView))
                    .start()
            }
        }
        // Diamond updates are checked last, so the return after them skips nothing.
        if (payloads.contains(37)) {
            getItem(index - headerLayoutCount)?.let {
                bindDiamondCount(holder, it as RoomMicViewModel)
                return
            }
        }
    }
}
