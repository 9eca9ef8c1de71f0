/*
 * An ImageView subclass that adds no behavior and can only be built with a context and attribute
 * set, as when inflated from layout XML.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class GoldWheelDrawView(
    context: Context,
    attrs: AttributeSet?
) : ImageView(context, attrs, 0) {
}
