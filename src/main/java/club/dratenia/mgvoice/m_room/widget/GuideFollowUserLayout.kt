/*
 * Shows queued follow-guide and gift-rebate items one at a time in a single sliding popup.
 * showNext takes the head of pendingQueue, binds it and slides the view in; slideOut moves the
 * view off-screen, and hidePopup then hides it, stops the countdown and, if asked, calls showNext
 * again, which chains the queue. The countdown animator is wired by startCountDown, and when it
 * ends, CountDownAnimatorListener calls slideOut with showNext set to true. currentItem,
 * lastUserId and roomId are shared between the show, hide and statistics steps.
 */
package club.dratenia.mgvoice.m_room.widget

import app.gift2.GiftConfigManager
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.chat.helper.loadAvatar
import app.common.MapUtils
import app.common.RoomCache
import app.common.resource.ResourceHelper
import app.gift2.resolveChannel
import app.util3.addObserverSafely
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.databinding.GuideFollowUserLayoutBinding
import club.dratenia.mgvoice.m_room.model.GuideFollowUserInfo
import club.dratenia.mgvoice.m_room.model.RebateInfo
import app.chat.view.isRtlLocale
import androidx.core.view.isVisible
import app.chat.view.setGone
import app.chat.view.showView
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import app.room.callbacks.DelayedActionRunnable
import app.room.callbacks.DeferredViewAction
import app.room.callbacks.GuideFollowAnimatorFactory
import app.room.callbacks.GuideFollowAnimatorListener
import app.room.callbacks.RoomClickListener
import app.room.callbacks.ClickHandler
import app.room.callbacks.GuideFollowLifecycleObserver
import app.room.callbacks.GuideFollowRunnable
import java.util.ArrayDeque

class GuideFollowUserLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {

    interface GuideFollowUserListener {
        fun onFollowUserClicked(userId: String, opt: String)

        fun onUserClicked(userId: String)

        fun onRebateDismissed(rebateInfo: RebateInfo)

        fun onRebateConfirmed(rebateInfo: RebateInfo)
    }

    var guideFollowUserListener: GuideFollowUserListener? = null
        private set
    val binding: GuideFollowUserLayoutBinding =
        GuideFollowUserLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var lastUserId: String? = null

    /**
     * Holds GuideFollowUserInfo and RebateInfo items in arrival order; an item of any other type
     * is still removed and becomes currentItem, but nothing is bound for it.
     */
    val pendingQueue = ArrayDeque<Any>()
    /**
     * The item last taken by showNext, or null if the queue was empty or removal threw; hidePopup
     * reads it to name the closed popup in statistics.
     */
    @JvmField var currentItem: Any? = null
    @JvmField var countingDown = false
    /**
     * Created on first access, so the cancel calls in reset and hidePopup build the animator if it
     * does not exist yet.
     */
    private val countDown: ValueAnimator by lazy(GuideFollowAnimatorFactory() as () -> ValueAnimator)
    var roomId: String? = ""
    /**
     * If the hosting context is a LifecycleOwner, a GuideFollowLifecycleObserver for this view is
     * added to its lifecycle and its lifecycleScope is used; otherwise a new MainScope named
     * "GuideFollowUserLayout" is created.
     */
    private val scope: CoroutineScope =
        (context as? LifecycleOwner)?.run {
            lifecycle.addObserverSafely(GuideFollowLifecycleObserver(this@GuideFollowUserLayout))
            lifecycleScope
        } ?: (MainScope() + CoroutineName("GuideFollowUserLayout"))

    init {
        // Skipped in the layout editor preview, so no click handlers or progress range are set up
        // there.
        if (!isInEditMode) {
            binding.circleProgressView.setMaxProgress(1000)
            binding.ivCloseFollowUser.setOnClickListener(RoomClickListener(this, 0))
            binding.btnFollowUser.setOnClickListener(ClickHandler(this, 0))
        }
    }

    fun setOnGuideFollowUserListener(listener: GuideFollowUserListener) {
        guideFollowUserListener = listener
    }

    /**
     * Scans pendingQueue only, not currentItem, and returns true at the first follow or rebate
     * item whose user id equals userId; a null userId matches items whose user or user id is null.
     */
    fun containsUser(userId: String?): Boolean {
        pendingQueue.forEach {
            if (it is GuideFollowUserInfo) {
                if (it.user?.id == userId) {
                    return true
                }
            } else if (it is RebateInfo) {
                if (it.user?.id == userId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * removeAllViews also detaches the views inflated into this layout through binding, so the
     * popup has no content after this call.
     */
    fun reset() {
        countDown.cancel()
        removeAllViews()
    }

    /**
     * Empty queue or an exception during removal or binding leaves currentItem null; the exception
     * is only printed. lastUserId is updated after the item has been shown.
     */
    fun showNext() {
        currentItem = pendingQueue.run {
            if (!isEmpty()) {
                try {
                    removeFirst().also {
                        if (it is RebateInfo) {
                            showRebate(it)
                            lastUserId = it.user?.id
                        }
                        if (it is GuideFollowUserInfo) {
                            showGuideFollowUser(it)
                            lastUserId = it.user?.id
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }
            } else null
        }
    }

    /**
     * Animates translationX back to 0 over 500 ms, running the given start and end actions around
     * the slide.
     */
    fun slideIn() {
        animate().setDuration(500L).translationX(0F).withStartAction(DelayedActionRunnable(this, 0)).withEndAction(
            DeferredViewAction(this, 0)
        ).start()
    }

    /**
     * Translates by the qb_px_160 dimension: with a size of D px the target is -D in left-to-right
     * locales and +D in right-to-left ones, so the popup always leaves toward its starting edge.
     */
    fun slideOut(duration: Long, showNext: Boolean, closedByUser: Boolean) {
        val distance = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_160).toFloat()
        animate().setDuration(duration).translationX(distance * if (isRtlLocale()) 1f else -1f)
            .withEndAction { hidePopup(closedByUser, showNext) }.start()
    }

    /**
     * Statistics and hiding happen only while the view is visible, but the countdown is cancelled,
     * countingDown cleared and the next item shown even when it was already hidden.
     */
    private fun hidePopup(closedByUser: Boolean, showNext: Boolean) {
        if (isVisible) {
            if (!closedByUser) {
                // An automatic close is logged with isAuto "Y"; the popup type comes from
                // currentItem, and a null or unknown item is reported as "unknown".
                val statModules = hashMapOf("torririx_isAuto_var" to "Y",
                    "torririx_operateType_var" to currentItem.run {
                        when (this) {
                            is GuideFollowUserInfo -> if (gift_opt == OPT_SEND_GIFT) "sendGiftFollowPopup" else "receivedGiftFollowPopup"
                            is RebateInfo -> "giftFeedbackPopup"
                            else -> "unknown"
                        }
                    })
                SalamStatManager.getInstance().statEvent("torririx_closePrompt", statModules)
            }
            setGone()
        }
        countDown.cancel()
        countingDown = false
        if (showNext) showNext()
    }

    /**
     * Existing listeners are removed first so repeated calls do not stack several end listeners,
     * which would slide out and advance the queue more than once per countdown.
     */
    fun startCountDown() {
        countDown.removeAllUpdateListeners()
        countDown.removeAllListeners()
        countDown.addUpdateListener(GuideFollowAnimatorListener(this))
        countDown.addListener(CountDownAnimatorListener(this))
        countDown.start()
    }

    /**
     * The popup name depends on gift_opt: only "sendGift" gives the send name, and any other
     * value, including null, gives the received name.
     */
    fun showGuideFollowUser(info: GuideFollowUserInfo) {
        bindContent(info)
        slideIn()
        val popName = if (info.gift_opt == OPT_SEND_GIFT) "sendGiftFollowPopup" else "receivedGiftFollowPopup"
        val statModules = MapUtils.createMap("torririx_popName_var", popName).apply {
            // The host id is looked up from RoomCache by roomId (an empty key when roomId is null)
            // and sent as "-1" when missing or empty; roomId itself becomes "-1" only when null.
            val hostId = RoomCache.getRoom(roomId ?: "")
            put("torririx_hostId_var", if (hostId.isNullOrEmpty()) "-1" else hostId)
            put("torririx_roomId_var", roomId ?: "-1")
        }
        SalamStatManager.getInstance().statEvent("torririx_popShow", statModules)
    }

    /**
     * Same flow as showGuideFollowUser, but the popup name is always the gift feedback one.
     */
    fun showRebate(rebate: RebateInfo) {
        bindContent(rebate)
        slideIn()
        val statModules = MapUtils.createMap("torririx_popName_var", "giftFeedbackPopup").apply {
            val hostId = RoomCache.getRoom(roomId ?: "")
            put("torririx_hostId_var", if (hostId.isNullOrEmpty()) "-1" else hostId)
            put("torririx_roomId_var", roomId ?: "-1")
        }
        SalamStatManager.getInstance().statEvent("torririx_popShow", statModules)
    }

    /**
     * Both kinds show the progress view and set the avatar; a rebate shows the gift icon and hides
     * the description, and a follow item does the opposite and shows its title. Any other type
     * leaves the views unchanged.
     */
    private fun bindContent(info: Any?) {
        if (info is RebateInfo) {
            binding.ivGiftIcon?.showView()
            binding.tvFollowUserDesc?.setGone()
            binding.circleProgressView?.showView()
            binding.ivFollowUserAvatar.bindAvatar((info as RebateInfo).user)
            loadAvatar(binding.ivGiftIcon, GiftConfigManager.translateGiftName((info as RebateInfo).gift?.image))
            binding.btnFollowUser.setImageResource(R.drawable.ic_guide_gift_rebate)
        } else if (info is GuideFollowUserInfo) {
            binding.ivFollowUserAvatar.bindAvatar((info as GuideFollowUserInfo).user)
            binding.tvFollowUserDesc?.text = (info as GuideFollowUserInfo).title
            binding.tvFollowUserDesc?.showView()
            binding.circleProgressView?.showView()
            binding.ivGiftIcon?.setGone()
            binding.btnFollowUser.setImageResource(R.drawable.ic_guide_follow_user)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Compared with GuideFollowUserInfo.gift_opt in both the show and close statistics.
         */
        private const val OPT_SEND_GIFT = "sendGift"
    }

    /**
     * Posted so that GuideFollowRunnable runs on the UI thread after inflation has finished, not
     * during it.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        post(GuideFollowRunnable(this))
    }
}
