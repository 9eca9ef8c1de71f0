/*
 * Binds activity parties into list rows and adds a localized status label with an icon on items
 * flagged by the fragment's markStatusChanges. convert resets the tag on every bind, fixes the row
 * height and binds the bean to a SubscribeActivityView marked as square list or mine list. It then
 * wires the view's item, head and subscribe clicks to handlers built from this adapter and the
 * holder. getStatusIcon tests the status checks in the same order as the label, so the text and
 * icon agree.
 */
package club.dratenia.mgvoice.m_room.subscribe

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import app.common.resource.ResourceHelper
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import activity.PartyClickCallback
import activity.SubscribeItemBindHandler
import activity.SubscribeItemClickHandler
import activity.SubscribeItemHandler
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullPartyBean
import club.dratenia.mgvoice.core.widget.subscribe.SubscribeActivityView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Desc: activity list
 */
class SubscribeActivityAdapter :
    BaseTorririxQuickAdapter<FullPartyBean, BaseViewHolder> {

    @JvmField var activityListener: PartyClickCallback? = null

    var isSquareList = false

    constructor(data: MutableList<FullPartyBean>?) : super(data)

    override fun convert(helper: BaseViewHolder, item: FullPartyBean?) {
        val tvTag = helper.getView<TextView>(R.id.tv_tag)
        // Hidden first because holders are reused; without this, a recycled row would keep a tag
        // from an earlier item.
        tvTag.setGone()
        if (item != null && item.local_show_tag) {
            tvTag.showView()
            // The first matching check wins, so the order matters if an item satisfies more than
            // one; if none matches, the label is empty.
            tvTag.text = when {
                item.isChecking() -> ResourceHelper.getString(R.string.activity_checking)
                item.isStartAlready() -> ResourceHelper.getString(R.string.activity_partying)
                item.isGoingStart() -> ResourceHelper.getString(R.string.activity_come_soon)
                item.isEnd() -> ResourceHelper.getString(R.string.activity_ending)
                item.isCheckingForFail() -> ResourceHelper.getString(R.string.activity_fail)
                else -> ""
            }
            // The icon goes on the left and is moved to the right in RTL locales, because this
            // call takes absolute sides.
            tvTag.setCompoundDrawablesWithIntrinsicBounds(item.getStatusIcon(), null, null, null)
            if (isRtlLocale()) {
                tvTag.setCompoundDrawablesWithIntrinsicBounds(null, null, item.getStatusIcon(), null)
            }
        }

        if (item != null) {
            val containerView = helper.getView<View>(R.id.activity_container)
            // The row height is fixed for every item, whatever its content.
            containerView?.layoutParams?.height = ResourceHelper.getDimensionPixelSize(
                R.dimen.qb_px_216
            )
            val activityView = helper.getView<SubscribeActivityView>(R.id.activity_view)
            // isSquareList decides only the from value set before binding.
            if (isSquareList) {
                activityView.from = "squareList"
                activityView.bindBean(item)
            } else {
                activityView.from = "mineList"
                activityView.bindBean(item)
            }
            // item
            activityView.clickItem = SubscribeItemClickHandler(this, helper) as (FullPartyBean?) -> Unit
            // head
            activityView.clickHead = SubscribeItemHandler(this, helper) as (FullPartyBean?) -> Unit
            // subscribe
            activityView.clickSubscribe = SubscribeItemBindHandler(this, helper) as (FullPartyBean?, Boolean) -> Unit
        }
    }

    companion object {
        @JvmStatic
        fun FullPartyBean.getStatusIcon(): Drawable? {
            // Returns null when no status check matches, so the tag has no icon.
            return when {
                this.isChecking() -> ResourceHelper.getDrawable(R.drawable.ic_activity_status_checking)
                this.isStartAlready() -> ResourceHelper.getDrawable(R.drawable.ic_activity_status_partying)
                this.isGoingStart() -> ResourceHelper.getDrawable(R.drawable.ic_activity_status_come_soon)
                this.isEnd() -> ResourceHelper.getDrawable(R.drawable.ic_activity_status_end)
                this.isCheckingForFail() -> ResourceHelper.getDrawable(R.drawable.ic_activity_status_fail)
                else -> null
            }
        }
    }

}
