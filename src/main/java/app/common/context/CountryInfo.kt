package app.common.context

import android.content.Context
import app.chat.view.getContextLocale
import java.util.Locale

object CountryInfo {
    // Country of the context's resource locale, for example "SA"; the app context when none is given.
    fun getContextCountry(context: Context?): String? = context.getContextLocale().country

    // Country of the JVM default locale.
    fun getDefaultCountry(): String? = Locale.getDefault().country
}
