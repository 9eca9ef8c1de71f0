/*
 * A content provider that serves no data; its onCreate, which Android runs when the app process
 * starts, points CrashUtils at a crash log directory. Its shared OpenInstallHandler turns
 * OpenInstall wake-up data into a deep link URI. It saves the inviter and room from that URI, then
 * navigates to it through ARouter.
 */
package club.dratenia.mgvoice.core

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.util.Base64
import app.chat.view.buildLogMessage
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.fm.openinstall.model.AppData
import device.DeviceInfo
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import org.json.JSONObject
import ovo.call.flow.OvoCallUtil
import com.blankj.utilcode.util.CrashUtils
import storage.KeyValueStore
import java.io.File

class LibCommonProvider : ContentProvider() {
    companion object {
        /**
         * One shared handler, exposed to Java as a static field.
         */
        @JvmField
        val instance = OpenInstallHandler()
    }

    override fun onCreate(): Boolean {
        // Returns false and skips crash setup when no context is attached.
        if (context == null) return false
        var path: String
        val sep = File.separator
        // When this check passes, logs go to a crash folder in the app's external files directory
        // if storage is mounted and that directory exists, otherwise to one in the internal files
        // directory.
        path = if (StringUtils.isSpace("")) {
            // SD 卡有效性
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() && Utils.getApp()
                    .getExternalFilesDir(null) != null
            ) {
                Utils.getApp().getExternalFilesDir(null)
                    .toString() + sep + "crash" + sep
            } else {
                //使用内部SD卡padding上子文件夹名称
                Utils.getApp().getFilesDir()
                    .toString() + sep + "crash" + sep
            }
        } else {
            if (!"".endsWith(sep)) "" + sep else ""
        }
        CrashUtils.init(path)

        return true
    }

    /**
     * query, getType and insert return null, and delete and update return 0, so the provider
     * exposes no data.
     */
    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(
        uri: Uri, selection: String?, selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    class OpenInstallHandler {

        fun parseOpenInstall(prefix: String, wakeupData: AppData) {
            val channelCode: String = wakeupData.channel
            val wakeupDataContent: String = wakeupData.data
            // Empty payloads are ignored before anything is logged or parsed.
            if (wakeupDataContent.isEmpty()) return
            buildLogMessage(
                "parseOpenInstall", "$prefix : channelCode = $channelCode,wakeupData = $wakeupData", this
            )

            try {
                val jsonObject = JSONObject(wakeupDataContent)
                // A "deeplink" key holds the whole target URI as Base64 of UTF-8 text; without it,
                // a home-tab URI is built from separate fields.
                val uri: Uri = if (jsonObject.has("deeplink")) {
                    val base64String: String = jsonObject.optString("deeplink")
                    val byteArray = Base64.decode(base64String, Base64.NO_WRAP)
                    val deeplinkUri = Uri.parse(String(byteArray, Charset.forName(StandardCharsets.UTF_8.toString())))

                    buildLogMessage("parseOpenInstall", "uri.path : ${deeplinkUri.path}", this)
                    deeplinkUri
                } else {
                    val shareUid = jsonObject.optString("share_uid")
                    val inviterUid = jsonObject.optString("inviter_uid")
                    val roomId = jsonObject.optString("room_id")
                    val uriStr = "msalam:///home/tab?share_uid=$shareUid&inviter_uid=$inviterUid&room_id=$roomId"
                    val uriTemp = Uri.parse(uriStr)
                    buildLogMessage(
                        "parseOpenInstall",
                        "shareUid $shareUid inviterUid $inviterUid roomId $roomId " + "path ${uriTemp.path}",
                        this
                    )
                    uriTemp
                }

                // When present, the invitation value is cached in DeviceInfo.deviceTagCache,
                // whichever URI branch was taken.
                if (jsonObject.has("invitation")) {
                    val invitation = jsonObject.optString("invitation")
                    DeviceInfo.deviceTagCache = invitation
                    buildLogMessage("parseOpenInstall", "invitation=$invitation", this)
                }

                // Inviter and room are saved before navigation starts.
                handleDeepLink(uri)
                val aRouter = ARouter.getInstance()
                aRouter.build(uri).navigation()
            } catch (e: Exception) {
                // Malformed JSON or Base64 ends the call here, before anything is saved or
                // navigated; the error is only logged.
                buildLogMessage("parseOpenInstall", "$prefix : e = ${e.message}", this)
            }
        }

        fun handleDeepLink(deepLink: Uri) {
            // adjust 的 deeplink 不在这里处理
            if (deepLink.path == "/adjust/activity") {
                return
            }
            var shareUid = deepLink.getQueryParameter("share_uid") ?: ""
            var inviterUid = deepLink.getQueryParameter("inviter_uid") ?: ""
            // Falls back to the inviter uid, so a link with only inviter_uid=5&room_id=7 saves 5
            // as the inviter and 7 as the room.
            if (shareUid.isEmpty()) {
                shareUid = inviterUid
            }
            var roomId: String? = deepLink.getQueryParameter("room_id")
            //open app的时候保存uri
            OvoCallUtil.uri = deepLink
            buildLogMessage("parseOpenInstall", "deeplink=$deepLink，shareUid=$shareUid，roomId=$roomId", this)

            // Nothing is persisted without a uid, and the room id is saved only together with one;
            // both go to the "__user__" store.
            if (shareUid.isNotBlank()) {
                //保存邀请人uid
                KeyValueStore.getInstance("__user__").putString("key_user_inviter_uid", shareUid)

                if (!roomId.isNullOrBlank()) {
                    KeyValueStore.getInstance("__user__").putString("key_user_share_room_id", roomId)
                }
            }
        }

    }

}
