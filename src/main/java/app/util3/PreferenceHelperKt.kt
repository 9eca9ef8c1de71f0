/*
 * Extension functions read and write typed values in a KeyValueStore only while a user is logged
 * in, and helpers build per-user and per-day keys. While logged out, reads return the given
 * default and writes are dropped.
 */
@file:JvmName("PreferenceHelperKt")

package app.util3

import android.annotation.SuppressLint
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import java.text.SimpleDateFormat
import java.util.Locale
import storage.KeyValueStore

fun <T> KeyValueStore.getPreferenceValue(key: String, value: T): T {
    if (!UserCenterManager.isLogin()) {
        return value
    }
    // The runtime type of the default picks the getter, so getPreferenceValue(key, 0L) reads a
    // Long. Types other than Int, Long, Boolean, Float, String or Set throw
    // IllegalArgumentException.
    return when (value) {
        is Int -> getInt(value, key)
        is Long -> getLong(value, key)
        is Boolean -> getBoolean(key, value)
        is Float -> preferences.getFloat(key, value)
        is String -> getString(key, value)
        is Set<*> -> preferences.getStringSet(key, value as Set<String>)
        else -> throw IllegalArgumentException("not support type $value")
    } as T
}

fun <T> KeyValueStore.putPreferenceValue(key: String, value: T) {
    if (!UserCenterManager.isLogin()) {
        return
    }
    when (value) {
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        is Float -> putFloat(key, value)
        is String -> putString(key, value)
        is Set<*> -> preferences.edit().putStringSet(key, value as Set<String>).apply()
        else -> throw IllegalArgumentException("not support type $value")
    }
}

fun buildUserKey(key: String): String {
    return key + "_" + UserCenterManager.getId()
}

fun buildDailyKey(key: String): String {
    val time = ServerClock.getInstance().serverTime
    @SuppressLint("SimpleDateFormat")
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time)
    return buildUserKey("${key}_$format")
}
