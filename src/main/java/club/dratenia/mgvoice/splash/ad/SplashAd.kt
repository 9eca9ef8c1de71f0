/*
 * A list of splash ad entries that may be null.
 */
package club.dratenia.mgvoice.splash.ad

import androidx.annotation.Keep

@Keep
data class SplashAd(
        var covers: List<SplashAdModel>?
)
