/*
 * Handles clicks on a Fragment host, chosen by id. Id 0 dismisses the cp record dialog. Id 1
 * reports a failed family creation to a CreateFamilyView activity. Id 2 dismisses the game right
 * present dialog. Any other id sends a red packet using the dialog's selected coin and count.
 */
package app.ui.handlers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.family.create.CreateFamilySuccessFragment
import club.dratenia.mgvoice.m_discover.game.DialogGameRightPresent
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpRecordDialog
import kotlinx.coroutines.launch
import app.family3.CreateFamilyView
import app.redpacket.sendRedPacket

class OptionClickListener(private val context: Fragment, private val viewId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (viewId) {
            0 -> (context as CpRecordDialog).dismissAllowingStateLoss()
            1 -> {
                (context as CreateFamilySuccessFragment).let {
                    // The type check skips the callback when the activity is not a
                    // CreateFamilyView, and also when it is null.
                    if (it.activity is CreateFamilyView) {
                        (it.activity as CreateFamilyView).onCreateFamilyFailed()
                    }
                }
            }
            2 -> (context as DialogGameRightPresent).dismissAllowingStateLoss()
            else -> (context as RoomRedPacketDialog).apply {
                // -1 marks a missing adapter or selection, and both values must be 0 or more; for
                // example, coin 3 with no number selected sends nothing.
                val coinId = coinAdapter?.getSelectedOption()?.coinId ?: -1
                val number = numberAdapter?.getSelectedNumber() ?: -1
                if ((coinId >= 0) && (number >= 0))
                    lifecycleScope.launch { sendRedPacket(coinId, number) }
            }
        }
    }
}
