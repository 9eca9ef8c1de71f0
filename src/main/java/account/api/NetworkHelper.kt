/*
 * Holds Retrofit service proxies that are created once on first request, plus two small helpers.
 * Each getter is synchronized, so concurrent first calls build only one proxy, and later calls
 * reuse it. getLoginService yields a BindApi and getChatService a LoginApi.
 */
package account.api

import android.net.Uri
import app.image.StringFormatter
import app.net.ApiManager

internal object NetworkHelper {
    private var loginService: BindApi? = null
    private var chatService: LoginApi? = null

    @Synchronized
    fun getLoginService(): BindApi {
        if (loginService == null) {
            loginService = ApiManager.retrofit.create(BindApi::class.java)
        }
        return loginService!!
    }

    @Synchronized
    fun getChatService(): LoginApi {
        if (chatService == null) {
            chatService = ApiManager.retrofit.create(LoginApi::class.java)
        }
        return chatService!!
    }

    fun format(format: String, vararg args: Any?): String {
        return StringFormatter.formatUS(format, *args)
    }

    @JvmStatic
    fun parsePath(url: String): String? {
        return try {
            Uri.parse(url).path
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
