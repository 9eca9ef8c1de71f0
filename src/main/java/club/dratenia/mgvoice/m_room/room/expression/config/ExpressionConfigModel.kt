/*
 * Holds the sticker panel's configuration as a nullable, editable list of tabs.
 */
package club.dratenia.mgvoice.m_room.room.expression.config

import androidx.annotation.Keep

@Keep
data class ExpressionConfigModel(
    var tabs: MutableList<ExpressionTab>? = null
)
