/*
 * Builds the common HTTP headers attached to API requests and cleans header values so OkHttp
 * accepts them. HeaderBuilder.addHeaders copies a base Headers and sets device, locale, time zone,
 * network, referrer and login fields, reading shared state from DeviceInfo, AdvertisingIdHolder,
 * AppContextHolder and UserCenterManager. defaultHeaders runs the same steps starting from an
 * empty set. CommonHeaders.sanitize applies HeaderBuilder.sanitize to every value of an existing
 * header set. The advertising id is loaded lazily on an IO thread, so headers built before it
 * arrives carry an empty Gad.
 */
package app.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.LocaleList
import android.provider.Settings
import android.telephony.TelephonyManager
import ads.AdvertisingIdHolder
import ads.AdvertisingIdLoader
import app.common.context.AppContextHolder
import app.common.context.CountryInfo
import app.image.AppChannel
import app.startup.InstallReferrer
import app.chat.view.getResourceLocale
import app.util3.ServerClock
import app.util3.isShareEnabled
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import device.DeviceInfo
import com.blankj.utilcode.util.ThreadUtils
import com.google.android.gms.common.GoogleApiAvailabilityLight
import okhttp3.Headers
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object CommonHeaders {
    /**
     * A list of common header names; addHeaders also sets further names such as Net, Locale and
     * the R-prefixed flags.
     */
    val HEADER_NAMES =
        arrayOf(
            "Uid",
            "Uuid",
            "Token",
            "Ts",
            "Version",
            "Device",
            "Ch",
            "Lang",
            "Sv",
            "Tz",
            "secret",
            "Gad",
            "Country",
            "Afid",
            "Simulator",
            "Referrer",
            "Invitation",
        )

    // Rebuilds the headers with each value passed through HeaderBuilder.sanitize.
    fun sanitize(headers: Headers): Headers {
        val builder = Headers.Builder()
        // Uses add rather than set, so repeated names keep every value in their original order;
        // only values are cleaned, and names are copied as they are.
        for (i in 0 until headers.size) {
            builder.add(headers.name(i), HeaderBuilder.sanitize(headers.value(i)))
        }
        return builder.build()
    }

    object HeaderBuilder {
        fun defaultHeaders(): Headers {
            // Starts from an empty header set, so the result holds exactly the headers addHeaders
            // sets.
            return addHeaders(Headers.Builder().build())
        }

        fun addHeaders(base: Headers): Headers {
            // Each set call below replaces every value already stored under that name in base, so
            // caller-supplied values for these names are overwritten while other base headers are
            // kept.
            val builder = base.newBuilder()
            // Ts carries ServerClock's elapsed milliseconds as a decimal string.
            builder.set("Ts", ServerClock.HOLDER.getInstance().getElapsedMillis().toString())
            builder.set("Sv", "9")
            builder.set("Version", "android_5.20.1")
            // Device and Country pass through sanitize; other values such as Referrer and
            // Invitation are set as they are.
            builder.set("Device", sanitize(DeviceInfo.getDeviceTag()))
            // Net is whatever NetCounter.requestCount holds at the moment the headers are built.
            builder.set("Net", NetCounter.requestCount.toString())
            builder.set("Ch", AppChannel.channel)
            val context = AppContextHolder.context
            var lang: String
            // Without an application context, the language falls back to "en".
            if (context == null) {
                lang = "en"
            } else {
                val locale = context.getResourceLocale()
                val language = locale.language
                lang = LocaleUtils.toLowerCase(Locale.ENGLISH, "ENGLISH", language, Locale.ENGLISH, "toLowerCase(...)")
                // Brazilian Portuguese is sent with its country: locale pt_BR gives "pt_br", while
                // Portuguese from elsewhere stays "pt".
                if (lang == "pt" && locale.country == "BR") {
                    lang = locale.toString().lowercase(Locale.ENGLISH)
                }
            }
            builder.set("Lang", lang)
            builder.set("Uuid", DeviceInfo.deviceCodename ?: "")
            // Locale comes from the system locale, not the app's resource locale used for Lang;
            // English (United States), for example, gives "en-us".
            val localeLanguage = LocaleUtils.toLowerCase(Locale.ENGLISH, "ENGLISH", systemLocale().language, Locale.ENGLISH, "toLowerCase(...)")
            val localeCountry = systemLocale().country.lowercase(Locale.ENGLISH)
            builder.set("Locale", "$localeLanguage-$localeCountry")
            val tz = TimeZone.getDefault()
            // The offset is taken at the current instant, so daylight saving is included. For
            // example, 19800000 ms gives 5 hours and 330 % 60 = 30 minutes, "+05:30". An offset of
            // -12600000 gives "-03:30", because the sign is written separately and both parts use
            // abs.
            val offset = tz.getOffset(Calendar.getInstance(tz).timeInMillis)
            val offsetStr = if (offset >= 0) "+" else "-"
            val tzOffset =
                offsetStr + String.format(
                    Locale.ENGLISH,
                    "%02d:%02d",
                    Math.abs(offset / 3600000),
                    Math.abs(offset / 60000 % 60)
                )
            // Tz joins the zone id and the offset, for example "Asia/Kolkata,+05:30".
            builder.set("Tz", TimeZone.getDefault().getID() + "," + tzOffset)
            builder.set("Country", sanitize(getCountry2()))
            // A missing advertising id only schedules AdvertisingIdLoader on the IO pool; this
            // call does not wait for it, so Gad stays empty until a later build sees the loaded
            // id.
            if (AdvertisingIdHolder.advertisingId == null) {
                ThreadUtils.getIoPool().execute(AdvertisingIdLoader())
            }
            val gaidBytes = AdvertisingIdHolder.advertisingId?.toByteArray(Charsets.UTF_8)
            // Gad is the Base64 form of the id's UTF-8 bytes, or an empty string when no id is
            // known.
            val gaid = if (gaidBytes != null) encodeBase64(gaidBytes) else ""
            builder.set("Gad", gaid)
            builder.set("Afid", "unknown")
            // The emulator check runs only while DeviceInfo.isTablet is false. It then sets that
            // flag and stores the result in DeviceInfo.isLowEnd, so later builds reuse the stored
            // result.
            if (!DeviceInfo.isTablet) {
                DeviceInfo.isTablet = true
                DeviceInfo.isLowEnd = isEmulator()
            }
            builder.set("Simulator", if (DeviceInfo.isLowEnd) "1" else "0")
            builder.set("Referrer", InstallReferrer.referrer)
            builder.set("Invitation", DeviceInfo.deviceTagCache)
            // RDev is "1" only when the developer-options setting reads 1; a failed read sends
            // "0".
            val r_dev = try {
                if (Settings.Secure.getInt(AppContextHolder.context.contentResolver, "development_settings_enabled", 0) == 1) "1" else "0"
            } catch (e: Exception) {
                "0"
            }
            builder.set("RDev", r_dev)
            val r_ggs = try {
                // A result of 0 is ConnectionResult.SUCCESS, meaning Play services are present at
                // the required version; any exception also sends "0".
                if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(AppContextHolder.context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0) "1" else "0"
            } catch (e: Exception) {
                "0"
            }
            builder.set("RGgs", r_ggs)
            val r_vpn = if (isVpnActive()) "1" else "0"
            builder.set("RVpn", r_vpn)
            var simIso = "unknown"
            // Rsim is the SIM's two-letter country code in lower case, or "unknown" when there is
            // no telephony service or the code is not exactly two characters.
            val telephony = AppContextHolder.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            telephony?.let {
                val simCountryIso = it.getSimCountryIso()
                if (simCountryIso != null && simCountryIso.length == 2) {
                    simIso = simCountryIso.lowercase(Locale.getDefault())
                }
            }
            builder.set("Rsim", simIso)
            val r_local = if (isShareEnabled) "1" else "0"
            builder.set("Rlocal", r_local)
            var uid = ""
            var token = ""
            // Uid and Token are always set, as empty strings when no user is logged in, so values
            // from base never survive under these names.
            if (UserCenterManager.isLogin()) {
                uid = UserCenterManager.getId()
                token = UserCenterManager.getToken()
            }
            builder.set("Uid", uid)
            builder.set("Token", token)
            return builder.build()
        }

        private fun systemLocale(): Locale {
            return if (Build.VERSION.SDK_INT >= 24) {
                // From API 24 the first entry of the user's locale list is taken; earlier versions
                // only have Locale.getDefault.
                LocaleList.getDefault().get(0)
            } else {
                Locale.getDefault()
            }
        }

        // Base64 encoding with the table from Base64Codec.
        private fun encodeBase64(bytes: ByteArray): String {
            val table = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toByteArray()
            // Output size rounds the input up to whole 3-byte groups of 4 characters each. For
            // example, 5 bytes give (5 + 2) / 3 * 4 = 8 characters, fullLength 3 and one trailing
            // '=' pad.
            val out = ByteArray((bytes.size + 2) / 3 * 4)
            val fullLength = bytes.size - bytes.size % 3
            var outIndex = 0
            var i = 0
            while (i < fullLength) {
                // Each full group of 3 bytes yields four 6-bit indexes; masking with 0xff stops a
                // negative byte from sign-extending into the shift.
                out[outIndex] = table[(bytes[i].toInt() and 0xff) shr 2]
                out[outIndex + 1] = table[((bytes[i].toInt() and 3) shl 4) or ((bytes[i + 1].toInt() and 0xff) shr 4)]
                out[outIndex + 2] = table[((bytes[i + 2].toInt() and 0xff) shr 6) or ((bytes[i + 1].toInt() and 0xf) shl 2)]
                out[outIndex + 3] = table[bytes[i + 2].toInt() and 0x3f]
                outIndex += 4
                i += 3
            }
            // Leftover bytes are encoded with zero-filled low bits: one byte gives two characters
            // plus "==", and two bytes give three characters plus "=".
            when (bytes.size % 3) {
                1 -> {
                    out[outIndex] = table[(bytes[fullLength].toInt() and 0xff) shr 2]
                    out[outIndex + 1] = table[(bytes[fullLength].toInt() and 3) shl 4]
                    out[outIndex + 2] = '='.code.toByte()
                    out[outIndex + 3] = '='.code.toByte()
                }
                2 -> {
                    out[outIndex] = table[(bytes[fullLength].toInt() and 0xff) shr 2]
                    out[outIndex + 1] = table[((bytes[fullLength].toInt() and 3) shl 4) or ((bytes[fullLength + 1].toInt() and 0xff) shr 4)]
                    out[outIndex + 2] = table[(bytes[fullLength + 1].toInt() and 0xf) shl 2]
                    out[outIndex + 3] = '='.code.toByte()
                }
            }
            return try {
                String(out, Charsets.US_ASCII)
            } catch (e: Exception) {
                ""
            }
        }

        private fun isVpnActive(): Boolean {
            return try {
                // Any exception during the lookup, and a missing ConnectivityManager, both report
                // no VPN.
                val connectivityManager = AppContextHolder.context.getSystemService("connectivity") as? ConnectivityManager
                if (connectivityManager == null) return false
                if (Build.VERSION.SDK_INT < 23) {
                    // Deprecated path for apis < 23
                    val allNetworks = connectivityManager.getAllNetworks()
                    if (allNetworks != null) {
                        for (network in allNetworks) {
                            val caps = connectivityManager.getNetworkCapabilities(network)
                            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                                return true
                            }
                        }
                    }
                    false
                } else {
                    // From API 23, only the active network's transports are checked, whereas the
                    // older path accepts a VPN on any network.
                    val activeNetwork = connectivityManager.getActiveNetwork()
                    val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        return true
                    }
                    false
                }
            } catch (e: Exception) {
                false
            }
        }

        fun getCountry2(): String {
            // Both sources must be non-null, or the !! operators throw. For example, context
            // country "US" and default country "GB" give "us-gb".
            val country = CountryInfo.getContextCountry(AppContextHolder.context)
            val locale = CountryInfo.getDefaultCountry()
            return (
                LocaleUtils.toLowerCase(Locale.ENGLISH, "ENGLISH", country!!, Locale.ENGLISH, "toLowerCase(...)") +
                "-" +
                locale!!.lowercase(Locale.ENGLISH)
            )
        }

        fun sanitize(value: String): String {
            // Works on a copy of the characters, and each character maps to exactly one output
            // character, so the length is preserved.
            val chars = value.toCharArray()
            for (i in chars.indices) {
                val c = chars[i]
                // Dotless ı (code 305) becomes a plain i, so "ıd" becomes "id". Control characters
                // below 32 other than tab, and everything from 127 up, become '*'. This keeps
                // values within what OkHttp's Headers builder accepts without throwing.
                if (c == 305.toChar()) {
                    chars[i] = 'i'
                } else if (c <= 31.toChar()) {
                    if (c != '\t') {
                        chars[i] = '*'
                    }
                } else if (c >= 127.toChar()) {
                    chars[i] = '*'
                }
            }
            return String(chars)
        }

        // Detects common emulator builds from the Build properties.
        private fun isEmulator(): Boolean {
            // Returns true on the first matching Build property. A generic brand needs a generic
            // device as well, while a fingerprint starting with "generic" or "unknown" is enough
            // on its own.
            val brand = Build.BRAND
            if (brand.startsWith("generic")) {
                val device = Build.DEVICE
                if (device.startsWith("generic")) {
                    return true
                }
            }
            val fingerprint = Build.FINGERPRINT
            if (fingerprint.startsWith("generic")) {
                return true
            }
            if (fingerprint.startsWith("unknown")) {
                return true
            }
            val hardware = Build.HARDWARE
            if (hardware.contains("goldfish")) {
                return true
            }
            if (hardware.contains("ranchu")) {
                return true
            }
            val model = Build.MODEL
            if (model.contains("google_sdk")) {
                return true
            }
            if (model.contains("Emulator")) {
                return true
            }
            if (model.contains("Android SDK built for x86")) {
                return true
            }
            val manufacturer = Build.MANUFACTURER
            if (manufacturer.contains("Genymotion")) {
                return true
            }
            if (manufacturer.contains("Genymobile")) {
                return true
            }
            val product = Build.PRODUCT
            if (product.contains("sdk")) {
                return true
            }
            if (product.contains("vbox86p")) {
                return true
            }
            if (product.contains("emulator")) {
                return true
            }
            if (product.contains("simulator")) {
                return true
            }
            // Any x86 ABI, whether primary, secondary or listed in SUPPORTED_ABIS, is treated as
            // an emulator, so x86 hardware also counts.
            if (Build.CPU_ABI != null && "x86".equals(Build.CPU_ABI, true)) {
                return true
            }
            if (Build.CPU_ABI2 != null && "x86".equals(Build.CPU_ABI2, true)) {
                return true
            }
            if (Build.SUPPORTED_ABIS != null) {
                for (abi in Build.SUPPORTED_ABIS) {
                    if (abi != null && abi.lowercase(Locale.getDefault()).contains("x86")) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
