/*
 * A daily sign-in award whose fields all have defaults, so it can be built without arguments.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

@Keep
data class DailySignInAward(
    var name: String = "",
    var open: Int = 0,
    var image: String = "",
)
