/*
 * Models a guide video link with a window after registration during which it still plays.
 */
package club.dratenia.mgvoice.core.model.nordanix

import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import app.util3.ServerClock

/***
 * 引导视频
 * ***/
class GuideVideo (
        /**
         * 视频链接
         ***/
        @SerializedName("deeplink")
        val url: String,
        /**
         * 注册后视频播放失效时间，秒
         ***/
        @SerializedName("ignore_after_register")
        val ignoreAfter: Long? = 0L) {

    fun isExpired(it: User): Boolean {
        return leftTimeInMs(it) <= 0
    }

    /**
     * Subtracts the time since registration (created_at seconds turned into ms) from ignoreAfter
     * in ms; with ignoreAfter 3600 and registration 1000 s ago it returns 2,600,000. A null
     * ignoreAfter returns -1, so isExpired is true.
     */
    fun leftTimeInMs(user: User): Long {
        val now = ServerClock.instance.getElapsedMillis()
        val registerTime = user.created_at * 1000L
        val leftTime = now - registerTime

        return if (ignoreAfter != null) {
            ignoreAfter!! * 1000 - leftTime
        } else {
            -1
        }
    }
}
