/*
 * Renders one party activity card. bindBean fills in the cover, host avatar, title, description,
 * start time, room id and type label from a FullPartyBean, then calls updateSubscribeState to set
 * the subscribe button, the count and the live badge. The bound bean is kept in curFullPartyBean,
 * which the card tap and the subscribe button read later. Before the first bindBean, a card tap
 * passes null to clickItem and navigates with no room id, and the subscribe button does nothing.
 * Subclasses decide through isBlocked whether taps are ignored. The from key picks the source name
 * sent with room navigation and stored in showFromHolder.
 */
package club.dratenia.mgvoice.core.widget.subscribe

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.databinding.SubscribeActivityLayoutBinding
import club.dratenia.mgvoice.core.model.FullPartyBean
import club.dratenia.mgvoice.core.widget.CommonAvatarView

import app.about.handlers.RouteHelper
import app.binding2.ImagePipelineInitializer
import app.chat.view.setGone
import app.chat.view.showView
import app.common.context.AppContextHolder
import app.common.context.MillisDateFormatter
import app.common.resource.ResourceHelper
import app.subscribe.SubscribeClickListener
import app.subscribe.SubscribeInfo
import color.ColorResolver

abstract class BaseSubscribeActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, 0) {
    var vb: SubscribeActivityLayoutBinding? = null

    var clickItem: ((FullPartyBean?) -> Unit)? = null
    var clickHead: ((FullPartyBean?) -> Unit)? = null

    /**
     * Receives the bound bean and the state the user is asking for: true when the bean is not yet
     * subscribed, false when it is.
     */
    var clickSubscribe: ((FullPartyBean?, subscribed: Boolean) -> Unit)? = null
    /**
     * Setting this also refreshes showFromHolder.label through getShowFrom; until it is set, the
     * label keeps its initial value.
     */
    var from: String = "unkown"
        set(value) {
            field = value
            showFromHolder.label = getShowFrom() ?: "unknown"
        }

    var curFullPartyBean: FullPartyBean? = null

    val showFromHolder = SubscribeInfo().apply {
        label = "unkown"
    }

    /**
     * Maps the caller's source key to the name used for navigation. For example, "mineList" gives
     * "subjectActivityMinePage"; any unlisted key, including the default, gives "unkown".
     */
    private fun getShowFrom(): String {
        return when (from) {
            "recomList" -> "recomSubjectActivityList"
            "squareList" -> "subjectActivityPage"
            "mineList" -> "subjectActivityMinePage"
            "dialogCard" -> "subjectActivityUpcoming"
            "roomCard" -> "subjectActivityInRoom"
            else -> "unkown"
        }
    }

    abstract fun isBlocked(): Boolean

    init {
        vb = SubscribeActivityLayoutBinding.inflate(LayoutInflater.from(context), this)
        // The avatar opens the host's home page; taps do nothing while isBlocked() is true. The
        // card tap and the subscribe button check it too.
        vb?.subscribeHostAvatar?.setOnClickListener(SubscribeClickListener(this, context))
        setOnClickListener {
            openRoom()
        }

        vb?.subscribeBook?.setOnClickListener {
            if (isBlocked()) return@setOnClickListener
            // Nothing happens until a bean has been bound.
            curFullPartyBean?.let { item ->
                clickSubscribe?.invoke(item, !item.hasSubscribed())
            }
        }
    }

    private fun openRoom() {
        if (isBlocked()) {
            return
        }
        // On every tap that is not blocked, the listener runs first and navigation follows, both
        // using whatever bean is bound at that moment.
        clickItem?.invoke(curFullPartyBean)
        RouteHelper.buildPostcard("/room/room")
            .withString("room_id", this.curFullPartyBean?.roomId)
            .withString("from", getShowFrom()).navigation()
    }

    fun bindBean(bean: FullPartyBean) {
        this.curFullPartyBean = bean
        this.showView()
        vb?.subscribeImgBg?.let {
            ImagePipelineInitializer.createViewUrlRequest(it, bean.cover ?: "").run {
                setRadiusDp(12)
                load()
            }
        }

        // Hidden first so that rebinding with a bean from another creator does not leave the mark
        // showing; the type label and the badges below follow the same hide-then-show pattern.
        vb?.myLaybel?.let { it.setGone() }
        if (bean.creatorId == UserCenterManager.getId()) {
            vb?.myLaybel?.let { it.showView() }
            vb?.myLaybel?.setImageResource(R.drawable.ic_activity_mine)
        }

        // A null noble info or level counts as 0, so only levels of 6000 or more set isNoble.
        val isNoble = (bean.nobleInfo?.nobleLevel ?: 0) >= 6000
        vb?.subscribeHostAvatar?.let { head ->
            CommonAvatarView.bindAvatarUrl(head, bean.creator_icon, isNoble)
        }

        vb?.subscribeActivityName?.text = bean.title ?: ""
        vb?.subscribeActivityDesc?.text = bean.introduction ?: ""
        // start_time is treated as seconds and scaled to milliseconds, so a value of 90 becomes
        // 90000 ms before formatting.
        vb?.subscribeTime?.text =
            MillisDateFormatter.format(bean.start_time * 1000L, "yyyy-MM-dd HH:mm")
        vb?.subscribeRoomId?.text = bean.room_show_id ?: ""

        vb?.subscribeLabelTv?.let { it.setGone() }

        // The label shows only when the type id is above 0; a missing type counts as 0.
        if ((bean.type?.id ?: 0) > 0) {
            vb?.subscribeLabelTv?.let { it.showView() }
            vb?.subscribeLabelTv?.text = bean.type?.text ?: ""

            vb?.subscribeLabelTv?.run {
                val gd = GradientDrawable()
                // A missing or unparsable color string leaves the drawable with no fill color,
                // while the rounded corners still apply.
                runCatching { Color.parseColor(bean.type?.color) }.getOrNull()?.let { gd.setColor(it) }
                val radius = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_10).toFloat()
                gd.cornerRadius = radius
                setBackgroundDrawable(gd)
            }
        }
        // Runs last, so its visibility choices for the subscribe widgets apply after the rest of
        // the card is bound.
        updateSubscribeState(bean)
    }

    /**
     * Can be called on its own after the subscription changes, to refresh only these widgets.
     * Later checks override earlier visibility, so a started activity hides the button even though
     * it was just shown.
     */
    fun updateSubscribeState(bean: FullPartyBean) {
        vb?.subscribeBookNum?.let { it.setGone() }
        if (bean.subscribe_count > 0) {
            vb?.subscribeBookNum?.let { it.showView() }
            vb?.subscribeBookNum?.text = bean.subscribe_count_str ?: ""
        }
        vb?.subscribeBook?.let { it.showView() }
        // While the bean is in either checking state, neither the button nor the count is shown.
        if (bean.isChecking() || bean.isCheckingForFail()) {
            vb?.subscribeBook?.let { it.setGone() }
            vb?.subscribeBookNum?.let { it.setGone() }
        }
        vb?.subscribeBookNum?.isEnabled = !bean.hasSubscribed()
        // selected is true when the bean is not subscribed, the opposite of hasSubscribed.
        vb?.subscribeBook?.isSelected = !bean.hasSubscribed()
        vb?.subscribeBook?.text =
            if (bean.hasSubscribed()) ResourceHelper.getString(R.string.activity_booked) else ResourceHelper.getString(
                R.string.activity_book
            )
        vb?.subscribeBook?.setTextColor(
            if (bean.hasSubscribed()) Color.parseColor("#C7C9CB") else ColorResolver.getColor(AppContextHolder.appContext, R.color.white)
        )

        vb?.activityIsLive?.let { it.setGone() }
        // A started activity disables the count and swaps the button for the live badge image.
        if (bean.isStartAlready()) {
            vb?.subscribeBookNum.run { this?.isEnabled = false }
            vb?.subscribeBook?.let { it.setGone() }
            vb?.activityIsLive?.let { it.showView() }
            vb?.activityIsLive?.let {
                ImagePipelineInitializer.createViewRequest(R.drawable.ic_activity_is_started, it).run {
                    failureScaleType = ImageView.ScaleType.CENTER_INSIDE
                    progressive = true
                    load()
                }
            }
        }
    }


    companion object {

        private const val VERSION_CODE = 0
    }
}
