/*
 * On click, opens the red-packet result dialog for one result. The result is passed as a
 * parcelable argument, and the dialog is marked as not being a result notice.
 */
package app.room.message

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.common.fragment.FragmentUtils
import club.dratenia.mgvoice.m_room.model.RedPacketOpenResultMessageBean
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RedPacketResultDialog

class RedPacketResultClickListener(
    private val result: RedPacketOpenResultMessageBean,
    private val textView: TextView,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val dialog = RedPacketResultDialog()
        val args = Bundle()
        args.putBoolean("is_result_notice", false)
        args.putParcelable("result", result)
        dialog.arguments = args
        // The host activity is looked up from the stored text view, not from the clicked view
        // passed in.
        dialog.show(FragmentUtils.findActivity(textView), "red_packet_result")
    }
}
