/*
 * Kept holder of old and new country plus content; localHasOperate starts false.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

@Keep
class AutoChangeNation(
    var old_country: String?,
    var new_country: String?,
    var content: String?,
    var localHasOperate: Boolean = false
)
