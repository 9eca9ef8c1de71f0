/*
 * Shows the text passed under the rules argument in tv_rules, or an empty string when the argument
 * or arguments are missing.
 */
package club.dratenia.mgvoice.m_room.room.dialog.red_packet

import android.view.View
import android.widget.TextView
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R

class RoomRedPacketRulesFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_room_red_packet_rules
    }

    override fun initViews(view: View) {
        val rules = arguments?.getString("rules") ?: ""
        view.findViewById<TextView>(R.id.tv_rules).text = rules
    }

}
