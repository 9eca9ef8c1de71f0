package app.common.context

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object CountryUtils {

    /**
     * The phone's country as an upper-case ISO code: the SIM's, else the network's, else the
     * locale's ("" when none is known).
     */
    @JvmStatic
    fun getPhoneCountry(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val iso = telephony?.simCountryIso?.takeIf { it.length == 2 }
            ?: telephony?.networkCountryIso?.takeIf { it.length == 2 }
            ?: Locale.getDefault().country
        return iso.uppercase(Locale.US)
    }
}
