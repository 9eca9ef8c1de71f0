package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class AppUpdateBean(
    val title:String,
    val version:String,
    val cnt:List<String>,
    val is_force:Boolean){
}
