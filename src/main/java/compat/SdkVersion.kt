package compat

import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.S_V2
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.ext.SdkExtensions
import java.util.Locale

// Extension versions are read once when this file's class is initialised, on API 30 and later.
private val extensionVersion30 = if (SDK_INT >= 30) ExtensionVersions.extensionVersion(30) else 0

private val extensionVersion31 = if (SDK_INT >= 30) ExtensionVersions.extensionVersion(31) else 0

private val extensionVersion33 = if (SDK_INT >= 30) ExtensionVersions.extensionVersion(33) else 0

private val extensionVersion1000000 = if (SDK_INT >= 30) ExtensionVersions.extensionVersion(1000000) else 0

/**
 * Whether the device runs Tiramisu or later, or a Tiramisu preview build on API 32.
 */
inline val isTiramisuOrLater: Boolean
    get() = when {
        SDK_INT >= TIRAMISU -> true
        // On API 32 only a preview build counts, and only if its upper-cased codename sorts at or
        // after TIRAMISU; release builds report REL.
        SDK_INT >= S_V2 -> Build.VERSION.CODENAME != "REL" &&
            Build.VERSION.CODENAME.uppercase(Locale.ROOT) >= "Tiramisu".uppercase(Locale.ROOT)
        else -> false
    }

internal object ExtensionVersions {

    /**
     * Needs API 30 or later; the fields above check this and fall back to 0.
     */
    fun extensionVersion(version: Int): Int =
        SdkExtensions.getExtensionVersion(version)

}
