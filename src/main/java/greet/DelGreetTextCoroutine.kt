/*
 * Deletes one greeting text on the server, then rebuilds the view model's customItems from the
 * greeting list the server sends back and passes the result to the callback. If the deleted id is
 * the cached user's current greetingTextId, it first reloads the user home info so the cached user
 * no longer points at the removed text. Each path calls the callback once.
 */
package greet

import app.api.ApiServiceHolder
import app.api.delUserGreetText
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import app.chat.view.logDebug
import app.common.withHttpResultContext
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetArgs
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetViewModel
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetTextBean

/**
 * 用户向打招呼语 列表移除某项的协程处理器
 */

internal class DelGreetTextCoroutine(private val userId: String?,
                                     private val greetTextId: Long,
                                     private val viewModel: GreetViewModel,
                                     private val args: GreetArgs?,
                                     private val callback: (CoroutineHttpResult<*>) -> Unit) {

    suspend fun invoke() {
        val result = withHttpResultContext { delUserGreetText(userId, greetTextId) }
        // On failure it returns before any list update, so customItems keeps its previous value.
        if (!result.isSuccessFulAndDataNotNull()) {
            result.errMsg?.let { logDebug(it) }
            callback(result)
            return
        }
        val data = result.data!! as UserGreetTextBean
        val greetingTextId = UserCenterManager.getUser()?.greetingTextId
        // With no cached user, greetingTextId is null and never equals the Long id, so the
        // ordinary path runs.
        if (greetTextId != greetingTextId) {
            viewModel.customItems.value = GreetViewModel.buildItems(viewModel,args, data)
            callback(result)
            return
        }
        // The deleted text was the user's current greeting: refresh the cached user info.
        try {
            // Any exception from the refresh is swallowed, so the list is still rebuilt and the
            // callback still gets the successful delete result.
            val userHome = ApiServiceHolder.userApi.getUserHome(UserCenterManager.getId(), 1)
            UserCenterManager.update(userHome as UserHomeInfo)
        } catch (_: java.lang.Exception) {
        }
        viewModel.customItems.value = GreetViewModel.buildItems(viewModel,args, data)
        callback(result)
    }
}
