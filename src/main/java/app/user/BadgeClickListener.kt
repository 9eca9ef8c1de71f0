/*
 * Opens a badge preview dialog when an item in the awarded-badge list is tapped, passing that
 * badge's title and image URL as fragment arguments.
 */
package app.user

import android.os.Bundle
import android.view.View
import club.dratenia.mgvoice.core.model.BadgeBean
import club.dratenia.mgvoice.m_userhome.user.BadgeAwardedActivity
import club.dratenia.mgvoice.m_userhome.user.BadgeBrowserDialog
import com.chad.library.adapter.base.BaseQuickAdapter

class BadgeClickListener(private val activity: BadgeAwardedActivity) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        // Reads from the activity's own adapter rather than the adapter parameter; the item at the
        // position must be a BadgeBean or the cast throws.
        val badgeBean = activity.adapter.getData().get(position) as BadgeBean
        val title = badgeBean.title
        val url = badgeBean.imageUrl

        val dialogFragment = BadgeBrowserDialog()
        val bundle = Bundle()
        bundle.putString("badgeName", title)
        bundle.putString("badgeUrl", url)
        dialogFragment.setArguments(bundle)
        dialogFragment.show(activity)
    }
}
