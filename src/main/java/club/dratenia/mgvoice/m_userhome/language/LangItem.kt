/*
 * Describes one selectable language row as a display name plus a Locale, and holds the fixed list
 * of locales the app offers. The language screen checks the context locale against that list and
 * marks matching rows through the mutable isChecked flag.
 */
package club.dratenia.mgvoice.m_userhome.language

import androidx.annotation.Keep
import app.chat.view.arabicLocale
import app.chat.view.bengaliLocale
import app.chat.view.hindiLocale
import app.chat.view.indonesianLocale
import app.chat.view.persianLocale
import app.chat.view.portugueseLocale
import app.chat.view.russianLocale
import app.chat.view.turkishLocale
import java.util.Locale

@Keep
data class LangItem(
    val name: String,
    val locale: Locale
) {

    companion object {
        /**
         * Matched by language code only, so a context locale whose language is absent here makes
         * the language screen fall back to checking English.
         */
        val supportLocales = listOf(
            *arrayOf(
                Locale.US,
                arabicLocale(),
                turkishLocale(),
                Locale.FRANCE,
                Locale("es", "ES"),
                persianLocale(),
                bengaliLocale(),
                russianLocale(),
                portugueseLocale(),
                Locale("pt", "BR"),
                hindiLocale(),
                indonesianLocale()
            )
        )
    }

    var isChecked: Boolean = false

    // Items are compared by display name only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LangItem
        if (name != other.name) return false
        return true
    }

}
