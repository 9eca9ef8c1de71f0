/*
 * Inflates the room_pk_mini layout into itself. It then exposes the avatar image and the label of
 * each of the two rooms as public fields, so callers can fill them directly.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roompk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import club.dratenia.lib_ui.widget.SimpleShapeTextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView

class RoomPKMiniView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {
    val ivRoom1: BaseImageView
    val ivRoom2: BaseImageView

    val tvRoom1: SimpleShapeTextView
    val tvRoom2: SimpleShapeTextView

    init {
        // attachToRoot is true, so the inflated views become children of this layout. That is why
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.room_pk_mini, this, true)
        ivRoom1 = findViewById(R.id.iv_room_1)
        ivRoom2 = findViewById(R.id.iv_room_2)
        tvRoom1 = findViewById(R.id.tv_room_1)
        tvRoom2 = findViewById(R.id.tv_room_2)
    }
}
