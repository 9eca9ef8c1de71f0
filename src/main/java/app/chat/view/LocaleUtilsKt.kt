/*
 * Supplies fixed Locale values for the supported languages, compares locales, and reads the locale
 * the current resources use. getContextLocale falls back to the application context when given
 * null, so callers can ask for the current language without holding a Context.
 */
@file:JvmName("LocaleUtilsKt")

package app.chat.view

import android.content.Context
import android.os.Build
import app.common.context.AppContextHolder
import java.util.Locale

fun russianLocale(): Locale =
    Locale("ru", "RU")

fun turkishLocale(): Locale =
    Locale("tr", "TR")

fun arabicLocale(): Locale =
    Locale("ar", "AR")

fun persianLocale(): Locale =
    Locale("fa", "IR")

fun indonesianLocale(): Locale =
    Locale("id", "ID")

fun portugueseLocale(): Locale =
    Locale("pt", "PT")

fun bengaliLocale(): Locale =
    Locale("bn", "BD")

fun hindiLocale(): Locale =
    Locale("hi", "IN")

/**
 * A null first locale gives false, and only the language code is compared, so ru-RU and ru-UA
 * match.
 */
fun isSameLanguage(locale: Locale?, locale2: Locale) =
    locale?.let {
        locale2.language == it.language
    } ?: false

/**
 * Needs both locales non-null with equal language and country; the variant is not compared.
 */
fun isSameLocale(locale: Locale?, locale2: Locale?) =
    locale != null &&
        locale2 != null &&
        locale2.language == locale.language &&
        locale2.country == locale.country

fun Context.getResourceLocale(): Locale {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // From API 24 the configuration holds a LocaleList, and entry 0 is the primary locale.
        resources.configuration.locales[0]
    } else {
        resources.configuration.locale
    }
}

fun Context?.getContextLocale(): Locale {
    val context = this ?: AppContextHolder.appContext
    return context.getResourceLocale()
}

fun Context?.getLanguageCode(): String = this.getContextLocale().language

/**
 * Unknown codes give an empty string; pt-BR gets its own name, any other pt country plain
 * Portuguese.
 */
fun getLanguageName(locale: Locale): String =
    when (locale.language) {
        "en" -> "English"
        "es" -> "Spanish"
        "ru" -> "Russian"
        "fr" -> "French"
        "tr" -> "Turkish"
        "ar" -> "Arabic"
        "fa" -> "Persian"
        "id" -> "Indonesian"
        "pt" -> if (locale.country == "BR") "Portuguese (Brazil)" else "Portuguese"
        "bn" -> "Bengali"
        "hi" -> "Hindi"
        "zh" -> "Chinese"
        else -> ""
    }
