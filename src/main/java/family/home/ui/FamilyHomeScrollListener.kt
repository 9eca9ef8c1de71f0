/*
 * Keeps a running sum of vertical scroll in the activity's scrollThreshold field and switches the
 * header between two looks. At or past firstPageScrollThreshold it shows the top bar and title
 * with dark icons. Below it, it hides them and uses white icons.
 */
package family.home.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.home.FamilyHomeActivity

class FamilyHomeScrollListener(private var activity: FamilyHomeActivity, private val firstPageScrollThreshold: Float): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // A positive dy adds and a negative dy subtracts, so scrolls of 120 and then -50 raise the
        // shared field by 70 in total.
        activity.scrollThreshold += dy

        val statusBar = activity.getStatusBar()
        val binding = activity.binding

        // The check runs on every scroll event, so the status bar and icons are set again each
        // time, not only when the threshold is crossed.
        if (activity.scrollThreshold >= firstPageScrollThreshold){

            //穿透
            statusBar.statusBarColor(R.color.transparent)
            statusBar.statusBarStyle(0f,true)
            statusBar.apply()

            binding?.viewHeadTop?.visibility = View.VISIBLE
            binding?.tvTitle?.visibility = View.VISIBLE

            binding?.ivFamilyHomeBack?.setImageResource(R.drawable.ic_back_arrow)
            binding?.userHomeMoreOperate?.setImageResource(R.drawable.ic_more_operate_black)

        }else{

            statusBar.statusBarColor(R.color.transparent)
            statusBar.statusBarStyle(0f,false)
            statusBar.apply()

            binding?.viewHeadTop?.visibility = View.GONE
            binding?.tvTitle?.visibility = View.GONE

            binding?.ivFamilyHomeBack?.setImageResource(R.drawable.ic_back_arrow_white)
            binding?.userHomeMoreOperate?.setImageResource(R.drawable.ic_more_operate)

        }

    }
}
