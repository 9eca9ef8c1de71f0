/*
 * Models a server update notice and decides whether to show the update dialog.
 * showAppUpdateDialogIfNeed calls checkAppIsNeedUpdate, which combines hasNewVersion's numeric
 * version comparison with thisVersionNeedIgnore. The ignored version is stored per user, keyed by
 * UserCenterManager.getId(), in a private preferences file that ignoreThisVersion writes. Forced
 * updates skip the ignore check.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import app.chat.helper.AppUpdateDialog

@Keep
data class AppUpdateBean(
    val title:String,
    val version:String,
    val cnt:List<String>,
    val is_force:Boolean){
}

private const val LOCAL_PREF_FILE_KEY = "__Torririx_version_name_"
/**
 * Created lazily on first use and then reused, whatever Context later callers pass.
 */
private var mSharedPreferences: SharedPreferences? = null

private fun getSharePerferences(ctx: Context): SharedPreferences? {
    if (null == mSharedPreferences) {
        mSharedPreferences = ctx.getSharedPreferences(LOCAL_PREF_FILE_KEY, Context.MODE_PRIVATE)
    }
    return mSharedPreferences
}

/**
 * 获得忽略的更新版本名称
 */
private fun getIgnoreVersion(ctx: Context): String {
    var versionName = ""
    getSharePerferences(ctx)?.let {
        // Yields an empty string when the current user has no ignored version stored.
        it.getString(UserCenterManager.getId(), "")?.let { versionName = it }
    }

    return versionName;
}

/**
 * 忽略此次的更新版本
 */
fun Any.ignoreThisVersion(context: Context, ignoreVersion: String) =
        getSharePerferences(context)?.edit()?.putString(UserCenterManager.getId(), ignoreVersion)?.commit() ?: false

/**
 * 该版本是否需要忽略
 * @param versionName 要比较的版本名称
 */
fun Any.thisVersionNeedIgnore(versionName: String, activity: Context, isForce: Boolean = false): Boolean {
    // A forced update is never treated as ignored.
    if (isForce) return false

    val ignoreVersion = getIgnoreVersion(activity)
    // Only an exact string match suppresses the notice, so any other version is shown again.
    return if (ignoreVersion.isNullOrEmpty()) {
        false
    } else {
        ignoreVersion == versionName
    }
}


/**
 *
 * 跳转到谷歌商店界面
 */
fun goToGooglePlay(context: Context) {
    try {
        val packageName = Utils.getApp().packageName
        if (TextUtils.isEmpty(packageName)) return
        // Opens the store listing for this app's own package, restricted to the store app's
        // package. NEW_TASK lets a non-Activity context start it, and failures such as a missing
        // store are only printed.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        if (!TextUtils.isEmpty("com.android.vending")) {
            intent.setPackage("com.android.vending")
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 显示新版本更新
 */
fun AppUpdateBean.showAppUpdateDialogIfNeed(activity: Activity, force: Boolean = false): Boolean {
    val needShow = checkAppIsNeedUpdate(activity)
    // force shows the dialog even when no update is due, and the static showing flag is set before
    // the dialog is shown.
    if (force || needShow) {
        // 标记更新弹窗已显示
        AppUpdateDialog.isShowing = true
        AppUpdateDialog(this, activity).show()
        return true
    }
    return false
}

/**
 * 检测app是否需要更新
 */
fun AppUpdateBean.checkAppIsNeedUpdate(activity: Activity): Boolean {
    val hasNewVersion = this.hasNewVersion()
    return hasNewVersion && !thisVersionNeedIgnore(version, activity, is_force)
}


/**
 * 判断本地是有需要更新
 */
fun AppUpdateBean.hasNewVersion(): Boolean {
    val versionName = version
    // An empty server version never counts as newer.
    if (versionName.isNullOrEmpty()) return false
    // 服务器最新版本号
    val newVersion = versionName
    // 本地版本号
    val localVersion = AppUtils.getAppVersionName()
    val newVArr = newVersion.split(".").toTypedArray()
    val loVArr = localVersion!!.split(".").toTypedArray()
    // Versions with fewer than three dot-separated parts are never treated as newer, and any parts
    // beyond the third are not compared.
    if (newVArr.size < 3 || loVArr.size < 3) {
        return false
    }
    // Parts are weighted as major*10000 + minor*100 + patch, so "2.3.15" gives 20315 and beats a
    // local "2.3.9" at 20309. Each of the first three parts must parse as an Int.
    val newVinteger = newVArr[0].toInt() * 10000 + newVArr[1].toInt() * 100 + newVArr[2].toInt()
    val loVinteger = loVArr[0].toInt() * 10000 + loVArr[1].toInt() * 100 + loVArr[2].toInt()
    return newVinteger > loVinteger
}
