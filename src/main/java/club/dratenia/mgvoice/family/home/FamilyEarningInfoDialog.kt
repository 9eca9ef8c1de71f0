/*
 * Shows a top-anchored dialog about family earnings. It moves its background view up on older
 * Android versions and gives the earnings text a click listener built from this dialog with code
 * 1.
 */
package club.dratenia.mgvoice.family.home

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import app.image.DpConverter as DensityUtils
import app.room.callbacks.DialogClickListener

class FamilyEarningInfoDialog : BaseDialogFragment() {
    override fun initViews(view: View?) {
        val bg = view?.findViewById<View>(R.id.view_bg)
        if (bg != null) {
            val layoutParams = bg.layoutParams as ConstraintLayout.LayoutParams
            // Below API 23 the top margin shrinks by 20dp converted to pixels; on 23 and above it
            // is kept unchanged.
            layoutParams.topMargin = if (Build.VERSION.SDK_INT < 23) layoutParams.topMargin - DensityUtils.dpToPx(20f) else layoutParams.topMargin
            // Assigning the params back is what makes the changed margin take effect.
            bg.layoutParams = layoutParams
        }

        val earningTxtView = view?.findViewById<TextView>(R.id.tv_view_family_earning_info)
        if (earningTxtView != null) {
            earningTxtView.setOnClickListener(DialogClickListener(this, 1))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_view_family_earning
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }
}
