/*
 * One sticker panel tab with its id, name, icon and the stickers it lists; every field is nullable
 * except id, which defaults to 0.
 */
package club.dratenia.mgvoice.m_room.room.expression.config

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData

@Keep
data class ExpressionTab(
    var id: Int = 0,
    var name: String? = null,
    var icon: String? = null,
    var expression: MutableList<ExpressionResData>? = null
)
