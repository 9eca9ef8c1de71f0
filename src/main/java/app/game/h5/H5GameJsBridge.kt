/*
 * Receives calls from the game page's JavaScript and forwards them to callbacks the host assigns
 * after construction; a callback that is still null means the call is dropped. getConfig builds
 * the launch config from the game model, the stored auth code and the room data, and returns it
 * through configCallback under the page's jsCallback id.
 */
package app.game.h5

import android.webkit.JavascriptInterface
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.game.H5GameModel
import club.dratenia.mgvoice.m_room.room.minigame.h5game.GetConfigData
import com.google.gson.Gson
import org.json.JSONObject
import storage.KeyValueStore

class H5GameJsBridge(
    private val h5GameModel: H5GameModel,
    private val roomID: String,
    private val role: Int
) {

    var configCallback: JsMethodInvoker? = null
    var rechargeCallback: SwitchTaskAction? = null
    var destroyCallback: FragmentLaunchAction? = null
    var gameActionCallback: GameEventDispatcher? = null

    @JavascriptInterface
    fun gameLoaded(params: String) {
    }

    @JavascriptInterface
    fun getConfig(params: String) {
        // Any exception, such as malformed params JSON, is swallowed, so the page simply gets no
        // reply.
        try {
            val callbackId = JSONObject(params).optString("jsCallback")
            val code = KeyValueStore.getInstance("").getString("baishun_game_auth_code", "")
            val config = h5GameModel.gameConfig

            val getConfigData = GetConfigData().apply {
                appChannel = config?.appChannel ?: ""
                appId = config?.appID ?: 0L
                userId = UserCenterManager.getId()
                this.code = code
                this.roomId = this@H5GameJsBridge.roomID
                // A non-empty room ID selects mode "2", otherwise "3"; roomID "1001" gives "2".
                gameMode = if (this@H5GameJsBridge.roomID.length > 0) "2" else "3"
                language = config?.language.orEmpty()
                gameConfig.currencyIcon = config?.currencyIcon.orEmpty()
                role = this@H5GameJsBridge.role
                // Absent config fields fall back to empty strings, 0 for appId and 101 for gsp.
                gsp = config?.gsp ?: 101
            }

            val configCallback = configCallback
            if (configCallback != null) {
                val configJson = Gson().toJson(getConfigData)
                configCallback.invoke(callbackId, configJson)
            }
        } catch (_: Exception) {
        }
    }

    @JavascriptInterface
    fun gameRecharge(params: String) {
        rechargeCallback?.invoke()
    }

    @JavascriptInterface
    fun destroy(params: String) {
        destroyCallback?.invoke()
    }

    @JavascriptInterface
    fun sendGameAction(params: String) {
        val json = JSONObject(params)
        // A missing or non-numeric type makes toInt throw NumberFormatException before the
        // callback runs.
        val type = json.optString("type").toInt()
        val actionParams = json.optString("params")
        gameActionCallback?.invoke(type, actionParams)
    }
}
