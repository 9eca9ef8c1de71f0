/*
 * Adapts two unrelated targets to one Function1 callback, with an integer tag choosing the
 * behaviour. Tag 0 casts the argument to CustomHttpException and forwards it to a
 * ManageMicToastOnErrorFromOwner. Any other tag expects a Pair and hands both halves to
 * ExplodeCrystallCDView.loadImages as nullable bitmaps.
 */
package app.room.api

import android.graphics.Bitmap
import app.room.mic.ManageMicToastOnErrorFromOwner
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.m_room.room.widget.ExplodeCrystallCDView

class CrystalViewCallback(
    val target: Any,
    val tag: Int
) :
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        // Tag and target must match, or the cast throws ClassCastException; a null half of the
        // Pair is passed on as a null image.
        when (tag) {
            0 -> {
                (target as ManageMicToastOnErrorFromOwner).invoke(p1 as CustomHttpException)
            }

            else -> {
                (p1 as Pair<*, *>).let { (target as ExplodeCrystallCDView).loadImages(it.first as Bitmap?, it.second as Bitmap?) }
            }
        }
    }
}
