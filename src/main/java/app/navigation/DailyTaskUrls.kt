/*
 * Builds an app deep link that opens the daily task web page, tagged with the given source.
 */
package app.navigation

import android.net.Uri
import app.net.ApiHostProvider

object DailyTaskUrls {
    @JvmStatic
    fun buildDailyTaskUrl(from: String): String {
        val targetUrl = ApiHostProvider.buildUrl("/templates/dailyTask/index")
        val encodedUrl = Uri.parse(targetUrl)
            .buildUpon()
            .appendQueryParameter("from", from)
            .build()
            .toString()
        // Encoding keeps the page URL's own query inside the url parameter.
        return "msalam:///home/web?url=${Uri.encode(encodedUrl)}".trimIndent()
    }
}
