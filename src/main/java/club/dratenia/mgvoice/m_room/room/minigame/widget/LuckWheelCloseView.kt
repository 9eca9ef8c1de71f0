/*
 * Inflates the lucky wheel close panel, loads a fixed drawable into its background image and
 * routes the close button to an optional listener. setBeans fills the description by formatting
 * the given string into a string resource.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import app.binding2.ImagePipelineInitializer
import app.room.wheel.WheelCheckable

class LuckWheelCloseView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    lateinit var closeButton: View
    lateinit var bg_rotation: BaseImageView

    lateinit var closeBeanDescView: TextView

    var gameTypeFinder: WheelCheckable? = null

    var onLuckyWheelCloseListener: OnCloseListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.room_layout_lucky_wheel_close, this, true)
        closeBeanDescView = findViewById(R.id.lucky_wheel_close_desc)
        closeButton = findViewById(R.id.lucky_wheel_close_button)
        // The listener is read at click time, so it can be set after construction; with none set,
        // the click does nothing.
        closeButton.setOnClickListener {
            onLuckyWheelCloseListener?.onClose()
        }
        bg_rotation = findViewById(R.id.bg_rotation)
        ImagePipelineInitializer.createViewRequest(R.drawable.ic_lucky_wheel_hight, bg_rotation).load()
    }

    fun setBeans(beans: String) {
        // The beans string goes in unchanged as the format argument.
        closeBeanDescView.text = context.getString(R.string.lucky_wheel_close_and_refound, beans)
    }

    interface OnCloseListener {
        fun onClose()
    }
}
