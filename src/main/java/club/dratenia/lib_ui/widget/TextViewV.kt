/*
 * A text view that holds the url of the image it currently expects, which TextViewImageTarget
 * compares before applying a bitmap.
 */
package club.dratenia.lib_ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import app.imageload.BitmapCallback

class TextViewV(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    var url: String? = null

    abstract class ImageTarget(val url: String) : BitmapCallback {
        override fun onCancel() {

        }
    }

}
