/*
 * One callback type serving three hosts, chosen by kind: 0 smooth-scrolls the sticker pager to
 * page p1, 1 shows a long toast with the exception's message, and any other kind puts the greeting
 * into the edit box.
 */
package expression

import android.widget.Toast
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.m_room.databinding.DialogRoomExpressionStickerBottomBinding
import club.dratenia.mgvoice.m_room.match.RoomMatchActivity
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetUpdateActivity
import app.toast.ToastFactory

class SwitchCallback(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // target and p1 must match the kind's expected types; otherwise the casts throw.
            0 -> (target as DialogRoomExpressionStickerBottomBinding)
                .vpExpressionStickerPages
                .setCurrentItem(p1 as Int, true)
            1 -> ToastFactory.makeToast(
                target as RoomMatchActivity,
                (p1 as CustomHttpException).message,
                Toast.LENGTH_LONG
            ).show()
            else -> {
                val greet = p1 as String
                (target as UserGreetUpdateActivity).apply {
                    binding?.etGreetTxtEdit?.setText(greet)
                    // Puts the cursor after the last character. For example, for "hi" the
                    // selection is 2.
                    binding?.etGreetTxtEdit?.setSelection(greet.length)
                }
            }
        }

    }
}
