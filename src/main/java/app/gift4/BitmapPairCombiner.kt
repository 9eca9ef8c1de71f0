/*
 * Packs two bitmaps into a Pair, keeping argument order unchanged.
 */
package app.gift4

import android.graphics.Bitmap

class BitmapPairCombiner : Function2<Bitmap, Bitmap, Pair<Bitmap, Bitmap>> {
    override fun invoke(p1: Bitmap, p2: Bitmap): Pair<Bitmap, Bitmap> {
        return Pair(p1, p2)
    }
}
