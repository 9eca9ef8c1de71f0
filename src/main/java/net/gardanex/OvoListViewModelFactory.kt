package net.gardanex

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The ovo list's view model (an AndroidViewModel over the application).
 */
class OvoListViewModelFactory(application: Application) : AndroidViewModel(application) {
    /**
     * Sends the gender picked in the gender dialog; onComplete runs once the server accepted it.
     */
    fun confirmGender(gender: String, onComplete: () -> Unit) {
        viewModelScope.launch { userSexConfirm(onComplete, gender) }
    }
}
