/*
 * Routes game events from the JS bridge by numeric type: 15 reshapes the action's params and sends
 * them back to the page as a gameActionUpdate, while 13 and 14 set and clear the fragment's loaded
 * flag, and any other type is ignored.
 */
package app.game.h5

import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class GameEventDispatcher(private val fragment: H5BAISHUNGameFragment) : (Int, String) -> Unit {

    override fun invoke(eventType: Int, paramsJson: String) {
        when (eventType) {
            15 -> {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    // Only optType, seat and userId are kept, wrapped under type 4; missing keys
                    // become 0 or an empty string through the opt getters.
                    val actionData = HashMap<Any?, Any>().apply {
                        put("type", 4)
                        val json = JSONObject(paramsJson)
                        put("params", hashMapOf(
                            "optType" to json.optInt("optType"),
                            "seat" to json.optInt("seat"),
                            "userId" to json.optString("userId")
                        ))
                    }
                    H5BAISHUNGameFragment.evaluateJs(fragment, "gameActionUpdate", Gson().toJson(actionData))
                }
            }
            13 -> fragment.loaded = true
            14 -> fragment.loaded = false
        }
    }
}
