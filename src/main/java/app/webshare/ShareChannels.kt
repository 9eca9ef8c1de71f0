/*
 * Maps share channel names to the package names of four social apps, or to the copy_url and
 * system_share types. It also reports whether a target is one of those four packages. Its Action
 * run() does nothing.
 */
package app.webshare

import android.text.TextUtils
import io.reactivex.functions.Action

object ShareChannels : Action {
    /**
     * 将自定义分享渠道映射为实际的 packageName 或分享类型
     */
    @JvmStatic
    fun toShareTarget(channel: String): String {
        // Matching is exact and case-sensitive, so any other spelling falls to the else branch.
        return when (channel) {
            "WhatsApp" -> "com.whatsapp"
            "Facebook" -> "com.facebook.katana"
            "Instagram" -> "com.instagram.android"
            "Twitter" -> "com.twitter.android"
            "copyLink" -> "copy_url"
            "systemShare" -> "system_share"
            else -> ""
        }
    }

    /**
     * 判断是否为可直接分享的社交应用包名
     */
    @JvmStatic
    fun isSocialAppPackage(target: String?): Boolean {
        // TextUtils.equals treats null as unequal to each package, so a null target returns false.
        return TextUtils.equals(target, "com.facebook.katana")
                || TextUtils.equals(target, "com.whatsapp")
                || TextUtils.equals(target, "com.instagram.android")
                || TextUtils.equals(target, "com.twitter.android")
    }

    override fun run() {}
}
