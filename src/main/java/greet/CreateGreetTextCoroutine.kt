/*
 * Posts a new greeting text and publishes the outcome into viewModel.loadedItems. Success gives
 * the rebuilt item list, and failure gives an empty list.
 */
package greet

import club.dratenia.mgvoice.m_userhome.setting.greet.GreetArgs
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetTextBean
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetViewModel
import app.api.createUserGreetText
import app.common.withHttpResultContext
import app.chat.view.logDebug

internal suspend fun createGreetText(
    newText: String,
    viewModel: GreetViewModel,
    greetArgs: GreetArgs?,
    onTextBad: (String) -> Unit
) {
    val loadedItems = viewModel.loadedItems
    val result = withHttpResultContext { createUserGreetText(newText) }
    if (result.isSuccessFulAndDataNotNull()) {
        loadedItems.value = GreetViewModel.buildItems(viewModel, greetArgs, result.data!! as UserGreetTextBean)
    } else {
        logDebug(result.errMsg)
        // When the server rejects the text, errData may carry a greet_txt string. Only a non-blank
        // value is handed to onTextBad.
        val badText = result.errData?.optString("greet_txt")
        if (badText != null && !badText.isBlank()) {
            onTextBad.invoke(badText)
        }
        // An empty list signals failure, and UserGreetUpdateResultObserver only finishes the
        // screen for a non-empty list.
        loadedItems.value = emptyList()
    }
}
