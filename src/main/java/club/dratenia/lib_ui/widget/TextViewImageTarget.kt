/*
 * A bitmap callback that puts the loaded image at the end of a TextViewV, sized size by size. It
 * does this only if the view still expects this target's url.
 */
package club.dratenia.lib_ui.widget

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

class TextViewImageTarget(
    url: String,
    private val view: TextViewV,
    private val size: Int
) : TextViewV.ImageTarget(url) {
    override fun onSuccess(resource: Bitmap?) {
        if (view.url == this.url && resource != null) {
            val drawable = BitmapDrawable(view.resources, resource)
            // The relative setter uses the drawable's existing bounds, so they are set first.
            drawable.setBounds(0, 0, size, size)
            view.setCompoundDrawablesRelative(null, null, drawable, null)
        }
    }
}
