/*
 * Handles the confirm button of the ovo gender dialog by logging the chosen gender as a stat event
 * and then asking the activity's OvoListViewModelFactory to confirm it. The dialog is dismissed
 * only from the completion callback. confirmGender launches userSexConfirm in viewModelScope and
 * passes that callback along.
 */
package app.ovo.gender

import androidx.lifecycle.ViewModelProvider
import app.common.MapUtils
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.ovo.list.widget.OvoGenderSelectDialog
import net.gardanex.OvoListViewModelFactory
import net.gardanex.userSexConfirm
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class GenderSelectConfirmListener(private val dialog: OvoGenderSelectDialog) : ConfirmDialog.ButtonListener() {
    override fun onConfirm(confirmDialog: ConfirmDialog): Boolean {
        val activity = dialog.activity
        // Without an attached activity, nothing is logged or sent, and the dialog stays as it is.
        if (activity != null) {
            val gender = dialog.gender
            val event = "torririx_sexWindowClick"
            val key = "torririx_gender_var"
            val expandData = MapUtils.createMap(key, gender)
            SalamStatManager.getInstance().statEvent(event, expandData)
            // Keyed to the activity, so the provider gives back the same view model instance for
            // that activity on each call.
            val viewModel = ViewModelProvider(activity)[OvoListViewModelFactory::class.java]
            viewModel.confirmGender(gender) { dialog.dismiss() }
        }
        return false
    }
}

/**
 * Sends the gender picked in the ovo gender dialog; onComplete runs once the server accepted it.
 */
fun OvoListViewModelFactory.confirmGender(gender: String, onComplete: () -> Unit) {
    viewModelScope.launch { userSexConfirm(onComplete, gender) }
}
