/*
 * Plain profile row data: a drawable icon and a label, with showTip set to false and detail set to
 * null unless callers supply or overwrite them.
 */
package club.dratenia.mgvoice.m_userhome.model

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.IUserProfileItem

@Keep
data class UserFunction(
    @DrawableRes
    val icon: Int,
    val desc: String,
    var showTip: Boolean = false,
    var detail: String? = null
) : IUserProfileItem
