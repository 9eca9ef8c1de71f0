/*
 * Fetches the user's greeting texts and publishes them to greetItems as items built by
 * GreetViewModel.buildItems from the response.
 */
package greet

import app.api.getUserGreetTextList
import app.chat.view.logDebug
import app.common.withHttpResultContext
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetArgs
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetViewModel
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetTextBean

/**
 * 用户向获取打招呼语的协程处理器
 */

internal class GetGreetTextCoroutine(private val viewModel: GreetViewModel,private val args: GreetArgs?) {

    suspend fun invoke() {
        // The run block's value is what gets assigned, so a failed request sets greetItems to null
        // instead of keeping the old list, and the error is only logged.
        viewModel.greetItems.value = run {
            val value = withHttpResultContext { getUserGreetTextList() }
            if (!value.isSuccessFulAndDataNotNull()) {
                value.errMsg?.let { logDebug(it) }
                return@run null
            } else {
                return@run GreetViewModel.buildItems(viewModel,args, value.data!! as UserGreetTextBean)
            }
        }
    }
}
