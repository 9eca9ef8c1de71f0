package net.gardanex

import app.common.withHttpContext
import app.ovo.stat.OvoCallApiProvider
import eventbus.EventBus
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun userSexConfirm(onComplete: () -> Unit, userSex: String) {
    val confirmSex: Boolean? = withHttpContext({ OvoCallApiProvider.api.confirmSex(mapOf("sex" to userSex)) as Boolean? }, ErrorLogAction())
    // A null result skips both onComplete and the refresh event. On success, onComplete runs
    // before the event is posted.
    confirmSex?.let {
        onComplete()
        EventBus.post("ovo_list_refresh")
    }
}

/**
 * Sends the gender picked in the ovo gender dialog; onComplete runs once the server accepted it.
 */
fun OvoListViewModelFactory.confirmGender(gender: String, onComplete: () -> Unit) {
    viewModelScope.launch { userSexConfirm(onComplete, gender) }
}
