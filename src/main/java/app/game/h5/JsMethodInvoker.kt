/*
 * Runs a named JS method with params by driving EvalJsSuspend on the main thread inside the
 * fragment's lifecycle scope, so nothing runs once that lifecycle is destroyed.
 */
package app.game.h5

import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JsMethodInvoker(private val fragment: H5BAISHUNGameFragment) : (String, String) -> Unit {

    override fun invoke(method: String, params: String) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            EvalJsSuspend(fragment, method, params, null).invokeSuspend(Unit)
        }
    }
}
