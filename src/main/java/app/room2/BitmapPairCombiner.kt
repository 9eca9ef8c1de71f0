/*
 * Pairs two bitmaps in argument order, for use as a zip combiner.
 */
package app.room2

import android.graphics.Bitmap

class BitmapPairCombiner : (Bitmap, Bitmap) -> Pair<Bitmap, Bitmap> {
    override fun invoke(p1: Bitmap, p2: Bitmap): Pair<Bitmap, Bitmap> {
        return Pair(p1, p2)
    }
}
