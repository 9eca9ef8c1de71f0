package callbacks

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import club.dratenia.mgvoice.core.widget.PayFailTipsDialog

/** Hands the tips card's touches to the dialog's gesture listener (fling up closes, tap acts). */
class PayTipsTouchListener(dialog: PayFailTipsDialog) : View.OnTouchListener {
    private val detector = GestureDetector(dialog.context, PayFailTipsDialog.TipsGestureListener(dialog))

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return detector.onTouchEvent(event)
    }
}
