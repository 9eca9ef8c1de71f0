package compat

import android.os.Build
import android.os.LocaleList
import androidx.annotation.RequiresApi
import java.util.Locale

object LocaleCompat {
    /** The first locale of the list (the one resources are resolved with). */
    @RequiresApi(Build.VERSION_CODES.N)
    @JvmStatic
    fun firstLocale(locales: LocaleList): Locale = locales.get(0)
}
