/*
 * Packs three bitmaps into app.util3's Triple, not Kotlin's, keeping argument order.
 */
package app.gift4

import android.graphics.Bitmap
import app.util3.Triple

class TripleBitmapMapper : Function3<Bitmap, Bitmap, Bitmap, Triple<Bitmap, Bitmap, Bitmap>> {
    override fun invoke(p1: Bitmap, p2: Bitmap, p3: Bitmap): Triple<Bitmap, Bitmap, Bitmap> {
        return Triple(p1, p2, p3)
    }
}
