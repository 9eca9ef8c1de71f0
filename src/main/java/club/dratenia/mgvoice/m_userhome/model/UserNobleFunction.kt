/*
 * Data for one noble profile entry: an icon, a description, the NobleBean, and a mutable showTip
 * flag that defaults to false.
 */
package club.dratenia.mgvoice.m_userhome.model

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.IUserProfileItem
import club.dratenia.mgvoice.core.model.NobleBean

@Keep
data class UserNobleFunction(
        val icon: Int,
        val desc: String,
        var showTip: Boolean = false,
        var nobleBean: NobleBean
) : IUserProfileItem
