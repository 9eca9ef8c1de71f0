/*
 * A single click listener whose action is chosen by kind. Kind 0 treats target as a
 * CrystalAwardMessage and opens CrystalAwardListDialog, passing the message's bindData wrapped
 * with Parcels under the key "data". Any other kind treats target as a SuperWheelDialogFragment,
 * clicks its moreIcon and shows the history list page. The caller must pair each kind with the
 * matching target type, or the cast throws.
 */
package app.room.message

import android.os.Bundle
import android.view.View
import app.common.fragment.FragmentUtils
import app.brivovio.HistoryPage
import app.brivovio.showDialogForType
import club.dratenia.mgvoice.m_room.model.message.CrystalAwardMessage
import club.dratenia.mgvoice.m_room.room.dialog.crystal.CrystalAwardListDialog
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelDialogFragment
import org.parceler.Parcels

class MessageClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val data = (target as CrystalAwardMessage).bindData
                // With null bindData the tap does nothing.
                data?.let {
                    val dialog = CrystalAwardListDialog()
                    val args = Bundle()
                    args.putParcelable("data", Parcels.wrap(data))
                    dialog.arguments = args
                    // The dialog is shown on the activity found from the tapped view.
                    dialog.show(FragmentUtils.findActivity(v))
                }
            }
            else -> {
                val f = target as SuperWheelDialogFragment
                f.moreIcon.performClick()
                // The history list opens on the fragment's activity after the moreIcon click.
                showDialogForType(f.requireActivity(),
                    HistoryPage.HISTORY_LIST, null)
            }
        }
    }
}
