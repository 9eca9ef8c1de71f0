package app.common.context

import android.content.Context
import androidx.core.os.ConfigurationCompat
import com.blankj.utilcode.util.Utils
import java.util.Locale

object CountryInfo {
    // Country of the context's resource locale, for example "SA"; the app context when none is given.
    fun getContextCountry(context: Context?): String? =
        ConfigurationCompat.getLocales((context ?: Utils.getApp()).resources.configuration)[0]?.country

    // Country of the JVM default locale.
    fun getDefaultCountry(): String? = Locale.getDefault().country
}
