/*
 * Lists events as a mixed list of title rows, party rows, shrink toggles and empty placeholders.
 * The constructor maps each EventItem type to its own layout. convert switches on the row's view
 * type and casts the item to the matching EventItem subclass. Party rows are bound in
 * convertActivityItem: they collapse to zero height when shrunk, show a status label with an icon,
 * and hand the party bean to a SubscribeActivityView. Any exception thrown while binding a row is
 * caught and dropped.
 */
package club.dratenia.mgvoice.m_discover.event

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullPartyBean
import club.dratenia.mgvoice.core.widget.subscribe.SubscribeActivityView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import app.room.ui.RoomItemTypeDelegate
import app.common.resource.ResourceHelper
import app.chat.view.gone
import app.chat.view.isRtlLocale
import app.chat.view.showView

class EventAdapter(list: MutableList<EventItem>?) : BaseTorririxQuickAdapter<EventItem, BaseViewHolder>(list) {
    init {
        // Each row's view type is its EventItem's type.
        multiTypeDelegate = RoomItemTypeDelegate(1) as MultiTypeDelegate<EventItem>
        // Each type constant maps to one layout, and the delegate inflates that layout for every
        // item of that type.
        multiTypeDelegate.registerItemType(EventItem.ITEM_TITLE, R.layout.event_item_title)
            .registerItemType(EventItem.ITEM_PARTY, R.layout.activity_list_item)
            .registerItemType(EventItem.ITEM_SHRINK, R.layout.event_item_shrink)
            .registerItemType(EventItem.ITEM_EMPTY, R.layout.event_item_empty)
    }

    override fun convert(helper: BaseViewHolder, item: EventItem?) {
        try {
            if (item != null) {
                // The literal cases must equal the type constants registered above. If an item's
                // class does not fit its case, the cast throws ClassCastException, the catch below
                // swallows it, and the row keeps whatever the recycled view last showed.
                when (helper.itemViewType) {
                    0 -> {
                        val titleItem = item as EventItem.EventTitle
                        helper.getView<TextView?>(R.id.tv_title)?.let {
                            it.text = titleItem.title
                        }
                    }
                    1 -> {
                        convertActivityItem(helper, item as EventItem.EventData)
                    }
                    2 -> {
                        // Shrink rows only register child clicks on the text and the icon, so the
                        // toggle is handled by the adapter's item-child-click listener and not
                        // here.
                        helper.addOnClickListener(R.id.tv_shrink, R.id.iv_shrink)
                    }
                    3 -> {
                        val emptyItem = item as EventItem.EventEmpty
                        helper.getView<ImageView?>(R.id.empty_view_image)?.apply {
                            setImageResource(emptyItem.emptyIcon)
                        }
                        helper.getView<TextView?>(R.id.empty_view_title)?.apply {
                            text = emptyItem.emptyDesc
                        }
                    }
                    else -> {
                        /*do nothing*/
                    }
                }
            }
        } catch (e: Exception) {
            // binding errors are ignored
        }
    }

    fun convertActivityItem(helper: BaseViewHolder, item: EventItem.EventData) {
        val partyBean: FullPartyBean = item.partyBean
        helper.getView<View?>(R.id.activity_container)?.apply {
            // A shrunk row gets height 0, which hides the party card while keeping the item in the
            // list, so expanding it only needs a rebind.
            layoutParams.height = if (item.isShrink)
                0
            else
                ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_207)
        }
        val tvTag = helper.getView<TextView?>(R.id.tv_tag)
        // Only visibility depends on local_show_tag; the text and the icon below are set either
        // way.
        if (partyBean.local_show_tag) {
            tvTag?.showView()
        } else {
            tvTag?.gone()
        }
        tvTag?.let {
            // The first status check that matches wins. For example, a bean for which both
            // isChecking and isEnd are true shows the checking label. If no check matches, the
            // text is empty, and getStatusIcon returns null for the same bean, so no icon appears
            // either.
            it.text = when {
                partyBean.isChecking() -> ResourceHelper.getStr(R.string.activity_checking)
                partyBean.isStartAlready() -> ResourceHelper.getStr(R.string.activity_partying)
                partyBean.isGoingStart() -> ResourceHelper.getStr(R.string.activity_come_soon)
                partyBean.isEnd() -> ResourceHelper.getStr(R.string.activity_ending)
                partyBean.isCheckingForFail() -> ResourceHelper.getStr(R.string.activity_fail)
                else -> ""
            }
            it.setCompoundDrawablesWithIntrinsicBounds(getStatusIcon(partyBean), null, null, null)
        }
        // In right-to-left locales the icon moves to the right-hand slot, replacing the left-hand
        // icon set just above.
        if (isRtlLocale()){
            tvTag?.setCompoundDrawablesWithIntrinsicBounds(null, null, getStatusIcon(partyBean), null)
        }
        helper.getView<SubscribeActivityView?>(R.id.activity_view)?.apply {
            // Both branches bind the same bean; only the from value given to the view differs.
            if (item.isSquare) {
                from = "squareList"
                bindBean(partyBean)
            } else {
                from = "mineList"
                bindBean(partyBean)
            }
        }
    }

    companion object {
        @JvmStatic
        fun getStatusIcon(bean: FullPartyBean): Drawable? = when {
            bean.isChecking() -> ResourceHelper.getDrawable(R.drawable.ic_activity_status_checking)
            bean.isStartAlready() -> ResourceHelper.getDrawable(R.drawable.ic_activity_status_partying)
            bean.isGoingStart() -> ResourceHelper.getDrawable(R.drawable.ic_activity_status_come_soon)
            bean.isEnd() -> ResourceHelper.getDrawable(R.drawable.ic_activity_status_end)
            bean.isCheckingForFail() -> ResourceHelper.getDrawable(R.drawable.ic_activity_status_fail)
            else -> null
        }
    }
}
