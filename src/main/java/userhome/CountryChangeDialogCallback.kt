/*
 * Handles the two buttons of a confirm dialog about the country change held in
 * AppContentHolder.autoChangeNation. Both buttons set the BooleanRef shared with the caller, mark
 * that pending change as operated locally, and log the same stat event, whose flag is N for cancel
 * and Y for confirm. Confirm also dismisses the dialog and starts a coroutine on the fragment's
 * activity. The coroutine sends the new country through updateUserInfoCoroutine while a loading
 * indicator is shown.
 */
package userhome

import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.UserInfoEditBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_userhome.MyProfileFragment
import app.common.MapUtils
import app.common.withHttpResultContext
import kotlin.jvm.internal.Ref.BooleanRef
import app.net.updateUserInfoCoroutine

class CountryChangeDialogCallback(
    private val handled: BooleanRef,
    private val fragment: MyProfileFragment
):ConfirmDialog.ButtonListener() {
    override fun onCancel(dialog: ConfirmDialog): Boolean {
        // Set first, so the caller holding the same BooleanRef can tell that a button was pressed.
        handled.element = true
        AppContentHolder.autoChangeNation?.apply {
            this.localHasOperate = true
        }
        SalamStatManager.getInstance().statEvent(
            "torririx_autoChangeCountry",
            MapUtils.createMap("torririx_isConfirm_var", "N")
        )
        // Returns false and leaves the dialog open here, while onConfirm dismisses the dialog
        // itself and returns true.
        return false
    }

    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        handled.element = true
        AppContentHolder.autoChangeNation?.apply {
            this.localHasOperate = true
        }

        // A fragment with no activity starts no update, but the dialog is still dismissed and the
        // stat is still logged.
        fragment.activity?.let {
            it.lifecycleScope.launchWhenCreated {
                val ub = UserInfoEditBean()
                // The country is read inside the coroutine, so it is null if autoChangeNation has
                // been cleared by then.
                ub.country = AppContentHolder.autoChangeNation?.new_country
                (it as? app.common.BaseActivity)?.showLoading()
                // The loading indicator shows only when the activity is a BaseActivity, and
                // dismissLoading runs after withHttpResultContext returns.
                withHttpResultContext { updateUserInfoCoroutine(ub) }
                (it as? app.common.BaseActivity)?.dismissLoading()
            }
        }
        // The dialog is dismissed at once, without waiting for the update coroutine.
        dialog.dismiss()
        SalamStatManager.getInstance().statEvent(
            "torririx_autoChangeCountry",
            MapUtils.createMap("torririx_isConfirm_var", "Y")
        )
        return true
    }

}
