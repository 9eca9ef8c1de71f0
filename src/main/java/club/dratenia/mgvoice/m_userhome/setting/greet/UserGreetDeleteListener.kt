/*
 * Runs when the user confirms deleting a greeting. It shows loading and fetches the activity's
 * GreetViewModel, which is the same instance the list screen uses. It then launches the delete
 * with the text, id, args and a callback, and the result reaches DelResultObserver.
 */
package club.dratenia.mgvoice.m_userhome.setting.greet

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import club.dratenia.mgvoice.core.widget.ConfirmDialog

import greet.DelGreetTextCallback
import greeting.DelResultObserver

import kotlinx.coroutines.launch

class UserGreetDeleteListener(private val activity: UserGreetListActivity, position: Int, private val item: GreetItem) : ConfirmDialog.ButtonListener() {
    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        // An item without greetTxt is sent with DEFAULT_ID, which is 0.
        val id = item.greetTxt?.id ?: UserGreetListActivity.DEFAULT_ID.toLong()
        activity.showLoading()
        val viewModel = ViewModelProvider(activity)[GreetViewModel::class.java]
        val greetArgs = activity.args
        val text = item.greetTxt?.greet_txt
        val callback = DelGreetTextCallback(activity)
        // viewModelScope ties the delete to the ViewModel, not the dialog, so it is cancelled only
        // when the ViewModel is cleared.
        viewModel.viewModelScope.launch {
            viewModel.delGreetText(text, id, greetArgs, callback)
        }
        // One observer bound to the activity's lifecycle serves every later delete.
        if (!viewModel.delResult.hasObservers()) viewModel.delResult.observe(activity, DelResultObserver(activity))
        return false
    }
}
