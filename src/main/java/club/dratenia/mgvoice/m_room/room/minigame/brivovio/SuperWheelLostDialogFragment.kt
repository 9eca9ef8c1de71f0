/*
 * Shows the lost-result dialog: binds the title image and close button, then runs the inherited
 * five-second countdown on the OK button, which dismisses the dialog at zero; tapping OK calls its
 * own dismiss listener.
 */
package club.dratenia.mgvoice.m_room.room.minigame.brivovio

import android.view.View
import android.widget.TextView
import club.dratenia.mgvoice.R
import app.brivovio.SuperWheelLostDialogCloseListener
import app.brivovio.SuperWheelLostDialogDismissListener
import app.brivovio.findImageView

/**
 * Reuses the reward dialog's behaviour with the lost-result layout and images.
 */
class SuperWheelLostDialogFragment : SuperWheelRewardDialogFragment() {

    override fun initViews(view: View?) {
        if (view != null) {
            findImageView(view, R.id.swlrd_img, R.drawable.super_wheel_bg_result_lost)
            findImageView(view, R.id.swlrd_close, R.drawable.super_wheel_ic_close)?.apply {
                setOnClickListener(SuperWheelLostDialogCloseListener(this@SuperWheelLostDialogFragment))
            }
            // The non-null assertion throws at once if the layout lacks the OK button, while a
            // missing close image only skips its listener.
            view.findViewById<TextView>(
                R.id.swlrd_ok
            )!!.apply {
                // The countdown runs on the OK button, using this label resource.
                startCountDown(this, R.string.game_super_wheel_lost_ok)
                setOnClickListener(
                    SuperWheelLostDialogDismissListener(this@SuperWheelLostDialogFragment)
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.room_super_wheel_dialog_lost_result
    }
}
