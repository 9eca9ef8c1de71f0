/*
 * Share helpers: isAppInstalled asks the package manager about a package, and shareText sends
 * plain text with ACTION_SEND, either through the system chooser or straight to one package.
 */
package app.util3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R

var isShareEnabled = false

val sharePackageWhitelist : List<String> = listOf(
    "com.tencent.mm",
    "com.tencent.mobileqq",
    "com.sina.weibo",
    "com.sankuai.meituan",
    "me.ele",
    "com.baidu.BaiduMap",
    "com.autonavi.minimap",
    "com.jingdong.app.mall"
)

fun isAppInstalled(context: Context, packageName: String?): Boolean {
    return try {
        // A null name becomes an empty string. A package that is not installed throws
        // NameNotFoundException, which the catch turns into false.
        context.packageManager.getPackageInfo(packageName.orEmpty(), PackageManager.GET_ACTIVITIES)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

fun shareText(context: Context, packageName: String?, content: String) {
    val shareIntent = Intent()
    shareIntent.action = Intent.ACTION_SEND
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, content)
    // A null or empty package opens the chooser, titled with the share_to string. Otherwise the
    // intent is limited to that one package.
    if (TextUtils.isEmpty(packageName)) {
        context.startActivity(Intent.createChooser(shareIntent, ResourceHelper.getString(R.string.share_to)))
    } else {
        try {
            shareIntent.setPackage(packageName)
            context.startActivity(shareIntent)
        } catch (e: NullPointerException) {
        } catch (scan: ActivityNotFoundException) {
            throw scan
        }
    }
}
