/*
 * Registers with ARouter under the userhome provider path, so other modules can reach user-home
 * dialogs and counts through IUserHomeProvider. Three methods build a dialog, fill its Bundle
 * arguments and show it on the given activity right away. The three get…Dialog methods only return
 * a configured fragment for the caller to show. The count LiveData and the refresh call both go
 * through the shared FamilyApiService object, and this class keeps no state of its own.
 */
package club.dratenia.mgvoice.m_userhome.provider

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.userhome.IUserHomeProvider
import club.dratenia.mgvoice.m_userhome.VisitorDialogFragment
import club.dratenia.mgvoice.m_userhome.badge.DialogMedalDetails
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpCertificationDialog
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpSuperRecordDialog
import club.dratenia.mgvoice.m_userhome.recharge.BeansRechargeDialogFragment
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeDialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unread.FamilyApiService

@Route(path = "/userhome/userhome_provider")
class UserHomeProvider : IUserHomeProvider {

    /**
     * Left empty, since the class has no fields to set up.
     */
    override fun init(context: Context?) {
    }

    override fun showUserDialogFragment(manager: FragmentActivity?, index: Int) {
        // Shows the medal details with the caller's index and the event type fixed at 2.
        DialogMedalDetails().apply {
            this.index = index
            this.eventType = 2
        }.show(manager)
    }

    override fun getPageViewModel(): MediatorLiveData<Int> {
        return FamilyApiService.countData
    }

    override fun showUserDialog(manager: FragmentActivity?, user: User) {
        val dialogFragment = CpSuperRecordDialog()
        val bundle = Bundle()
        // The whole User goes in as a Parcelable under the key user.
        bundle.putParcelable("user", user)
        dialogFragment.arguments = bundle
        dialogFragment.show(manager)
    }

    override fun getVisitorDialog(): VisitorDialogFragment {
        return VisitorDialogFragment().apply {
            // An empty Bundle still makes arguments non-null for the fragment.
            arguments = Bundle()
        }
    }

    override fun getBeansRechargeDialog(roomId: String?, hostId: String?): BeansRechargeDialogFragment {
        return BeansRechargeDialogFragment().apply {
            val args = Bundle()
            // Either id may be null, and putString stores the null as is.
            args.putString("room_id", roomId)
            args.putString("host_id", hostId)
            arguments = args
        }
    }

    override fun getGoldRechargeDialog(balanceType:Int,from: String?): GoldRechargeDialogFragment {
        return GoldRechargeDialogFragment().apply {
            val args = Bundle()
            args.putString("from", from)
            // discountId is always 0 here; only the from source and balanceType come from the
            // caller.
            args.putInt("discountId", 0)
            args.putInt("balanceType", balanceType)
            arguments = args
        }
    }

    override fun showRechargeDialog(manger: FragmentActivity?, cpId: Int) {
        CpCertificationDialog().apply {
            val args = Bundle()
            args.putInt("cpId", cpId)
            arguments = args
        }.show(manger)
    }

    override fun refresh() {
        // Reloads the count in a background coroutine
        GlobalScope.launch {
            // launch returns at once, so refresh does not wait for the reload to finish.
            FamilyApiService.refreshCount()
        }
    }
 
}
