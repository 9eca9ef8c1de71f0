/*
 * Sends the edited text for one greeting id and publishes the rebuilt list from the response to
 * loadedItems.
 */
package greet

import app.api.updateUserGreetText
import app.chat.view.logDebug
import app.common.withHttpResultContext
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetArgs
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetViewModel
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetTextBean

/**
 * 用户向修改打招呼语的协程处理器
 */

internal class UpdateGreetTextCoroutine(
    private val text: String,
    private val greetTextId: Long,
    private val viewModel: GreetViewModel,
    private val args: GreetArgs?,
    private val onSuccess: (String) -> Unit,
               ) {
    suspend fun invoke() {
        // A failed request still assigns an empty list, so observers of loadedItems see a cleared
        // list instead of the previous one.
        viewModel.loadedItems.value = run {
            val value = withHttpResultContext { updateUserGreetText(text, greetTextId) }
            if (!value.isSuccessFulAndDataNotNull()) {
                value.errMsg?.let { logDebug(it) }
                // The error payload may carry a greet_txt value. Only a non-blank one is passed to
                // onSuccess, so that callback can run even when the request failed.
                val errData = value.errData?.optString("greet_txt")
                if (errData != null && !errData.isBlank()) {
                    onSuccess(errData)
                }
                return@run emptyList()
            } else {
                return@run GreetViewModel.buildItems(viewModel,args, value.data!! as UserGreetTextBean)
            }
        }
    }
}
