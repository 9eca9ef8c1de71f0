/*
 * A tab listing the user's own activities in one page with no load-more, filled by
 * refreshMyActivity. Its empty-guide click sends the host pager to the square tab and records a
 * click on that page. The host reference is set by ActivityFragment.createActivityFragments.
 */
package club.dratenia.mgvoice.m_room.subscribe

import android.view.View
import androidx.lifecycle.lifecycleScope
import activity.refreshMyActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.EmptyView
import app.common.resource.ResourceHelper

class ActivityMineFragment : ActivityBaseListFragment() {

    override fun getPageName(): String {
        return "subjectActivityMinePage"
    }
    override fun onEmptyGuideClick() {
        activityFragment?.apply {
            // Index 0 is the ActivitySquareFragment created first in createActivityFragments, and
            // the host must still be added before it is touched.
            if((isAdded && fragmentsLazy.value.size>0)) {
                viewPager?.setCurrentItem(0)
                (fragmentsLazy.value[0] as? ActivitySquareFragment)?.trackEnterClick("subjectActivityMineBt")
            }
        }
    }

    override fun getEmptyGuideDesc(): String? {
       return ResourceHelper.getStr(R.string.activity_subscribe_dialog_title)
    }

    override fun getEntrancePosition(): String {
        return "subjectActivityMinePage"
    }

    var activityFragment: ActivityFragment? = null

    override fun createEmptyView(view: View): EmptyView {
        val emptyView = EmptyView(view.context)
        val text = ResourceHelper.getStr(R.string.mine_activity_empty)
        emptyView.titleText = text
        emptyView.imageRes = R.drawable.ic_empty_view_subscribe
        return emptyView
    }

    override fun hasMore(): Boolean {
        // Always false, so a load-more request never asks for another page.
        return false
    }

    override fun loadData() {
        // launchWhenCreated holds the call until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated { refreshMyActivity(this@ActivityMineFragment) }
    }

}
