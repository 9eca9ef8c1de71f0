package callbacks

import android.view.View
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.family.rank.FamilyRankAllFragment

/**
 * The family rank page's rule icon (kind 0): shows the tip of the selected tab (hot or new) in a
 * confirm dialog with only the OK button.
 */
class ProblemClickListener(private val fragment: FamilyRankAllFragment, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = fragment.activity ?: return
        val message = fragment.tabFragments.getOrNull(fragment.currentPage) ?: return
        ConfirmDialog().apply {
            arguments = BundleUtils.createBundle(
                "title", fragment.getString(R.string.tips),
                "message", message
            ).apply {
                putBoolean("more_lines", true)
            }
            okText = fragment.getString(R.string.common_ok)
            showCancel = false
            show(activity)
        }
    }
}
