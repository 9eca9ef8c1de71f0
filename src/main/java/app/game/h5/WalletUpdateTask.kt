/*
 * When run, sends the current user's id as JSON to the page's walletUpdate method through the
 * fragment's evaluateJs; it does no thread switching of its own.
 */
package app.game.h5

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment
import com.google.gson.Gson

class WalletUpdateTask(private val fragment: H5BAISHUNGameFragment) : Runnable {

    override fun run() {
        val data = HashMap<Any?, Any>().apply {
            put("userId", UserCenterManager.getId())
        }
        val json = Gson().toJson(data)
        H5BAISHUNGameFragment.evaluateJs(fragment, "walletUpdate", json)
    }
}
