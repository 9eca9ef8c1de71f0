/*
 * Opens the gold recharge dialog from the user-home provider on click, shown over the current top
 * activity under the tag ovo_recharge.
 */
package app.ui.actions2

import android.view.View
import androidx.fragment.app.FragmentActivity
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager
import com.blankj.utilcode.util.ActivityUtils

class BalanceRechargeClickListener()
    : View.OnClickListener {


    override fun onClick(v: View?) {
        val dlg = UserHomeManager.userHomeProvider?.getGoldRechargeDialog(3, "1v1PayGuide")
        // A null provider or dialog shows nothing; the top activity must be a FragmentActivity or
        // the cast throws.
        dlg?.show(ActivityUtils.getTopActivity() as FragmentActivity, "ovo_recharge")
    }
}
