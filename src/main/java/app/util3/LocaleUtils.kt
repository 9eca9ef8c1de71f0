/*
 * Switches the app's display language at runtime, can save the choice, and can restart a named
 * activity so its UI reloads in the new locale. setAppLocale compares both the given context and
 * the application context through isLocaleChanged and rewrites each one's resource configuration
 * with updateConfigLocale. It then stores the locale as Gson JSON in shared preferences.
 * getSavedLocale reads that JSON back and falls back to the live configuration locale when nothing
 * is stored.
 */
package app.util3

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.LocaleList
import app.chat.view.isSameLocale
import com.google.gson.Gson
import java.util.Locale

object LocaleUtils {
    val gson = Gson()

    fun isLocaleChanged(context: Context, lCurLocale: Locale?): Boolean {
        // A null locale counts as no change, so callers with nothing to compare never trigger an
        // update.
        return lCurLocale != null && !isSameLocale(getCurrentLocale(context), lCurLocale)
    }

    fun setAppLocale(
        context: Context,
        newUserLocale: Locale,
        className: String?,
        persist: Boolean
    ) {
        // This returns early only when neither context differs. If an activity is already updated
        // but the application context still has the old locale, both are refreshed.
        if (!isLocaleChanged(context, newUserLocale) &&
            !isLocaleChanged(context.applicationContext, newUserLocale)
        ) {
            return
        }
        // 修改全局配置
        updateConfigLocale(context.applicationContext, newUserLocale)
        // 修改当前运行的页面配置
        updateConfigLocale(context, newUserLocale)
        if (persist) {
            // commit writes synchronously, so the value is stored before the restart below starts
            // a fresh activity that may read it.
            context.getSharedPreferences("LOCALE_FILE", Context.MODE_PRIVATE)
                .edit().putString("LOCALE_KEY", gson.toJson(newUserLocale)).commit()
        }
        if (!className.isNullOrBlank()) {
            // 重启 Activity
            val intent = Intent()
            intent.component = ComponentName(context, className)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            context.startActivity(intent)
        }
    }

    fun updateConfigLocale(context: Context, newUserLocale: Locale) {
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        val localeList : LocaleList
        // From API 24 the configuration holds a locale list, so the process-wide LocaleList and
        // Locale defaults are also set to the new locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            localeList = LocaleList(newUserLocale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            Locale.setDefault(newUserLocale)
            resources.updateConfiguration(configuration, displayMetrics)
            context.createConfigurationContext(configuration)
        } else {
            configuration.setLocale(newUserLocale)
            resources.updateConfiguration(configuration, displayMetrics)
        }
    }

    fun getCurrentLocale(context: Context): Locale {
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Only the first locale in the list, the one with the highest priority, is returned.
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
        return locale!!
    }

    fun getSavedLocale(context: Context): Locale {
        val localeString = context.getSharedPreferences("LOCALE_FILE", Context.MODE_PRIVATE)
            .getString("LOCALE_KEY", "")
        return if (localeString.isNullOrBlank()) {
            getCurrentLocale(context)
        } else {
            // Gson rebuilds the Locale from the JSON that setAppLocale wrote with the same Gson
            // instance.
            gson.fromJson(localeString, Locale::class.java)
        }
    }
}
