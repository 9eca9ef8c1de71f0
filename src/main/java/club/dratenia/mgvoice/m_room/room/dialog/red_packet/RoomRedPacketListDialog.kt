/*
 * Pages through a room's lucky bags in a pager, with arrows that wrap around at both ends.
 * initViews reads room_id and bag_id, wires the arrows and the two close views, then launches
 * reqRedPacketList in lifecycleScope. turnPage keeps currentIndex and the pager position in step.
 * onDestroyView drops the binding, dataSource and res.
 */
package club.dratenia.mgvoice.m_room.room.dialog.red_packet

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.databinding.DialogRoomRedPacketListBinding
import club.dratenia.mgvoice.m_room.model.LuckyBag
import kotlinx.coroutines.launch
import app.redpacket.reqRedPacketList
import app.redpacket.RedPacketPagerAdapter
import app.room.RoomGuideLambda

class RoomRedPacketListDialog : BaseDialogFragment() {

    var binding: DialogRoomRedPacketListBinding? = null

    /**
     * Filled from room_id in initViews. Without it, initViews stops before any listener is set or
     * loading starts.
     */
    var roomId = ""
    var bagId = -1
    var luckyBags = listOf<LuckyBag>()
    /**
     * Changed only by turnPage here. It is the index that turnPage moves from, not a value read
     * back from the pager.
     */
    @JvmField var currentIndex = 0
    var dataSource: RedPacketPagerAdapter? = null
    var res: Resources? = null
    var helper: RoomGuideLambda? = null

    /**
     * For 3 bags, next from 2 jumps to 0 and previous from 0 jumps to 2. Both wrap jumps skip the
     * animation, while steps inside the range use the currentItem setter.
     */
    fun turnPage(isNext: Boolean) {
        if (isNext) {
            if (currentIndex < luckyBags.size - 1) {
                ++currentIndex
                binding?.vpRedPacket?.currentItem = currentIndex
            } else {
                currentIndex = 0
                binding?.vpRedPacket?.setCurrentItem(0, false)
            }
        } else {
            if (currentIndex > 0) {
                --currentIndex
                binding?.vpRedPacket?.currentItem = currentIndex
            } else {
                currentIndex = luckyBags.size - 1
                binding?.vpRedPacket?.setCurrentItem(currentIndex, false)
            }
        }
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun isCanOutCancelable(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_red_packet_list
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): androidx.viewbinding.ViewBinding {
        return DialogRoomRedPacketListBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
    }

    override fun initViews(view: View) {
        res = requireContext().resources
        roomId = arguments?.getString("room_id") ?: return
        // getInt returns 0 for a missing key, so -1 only results when arguments itself is null.
        bagId = arguments?.getInt("bag_id") ?: -1
        binding?.ivLeftArrow?.setOnClickListener {
            turnPage(false)
        }
        binding?.ivRightArrow?.setOnClickListener {
            turnPage(true)
        }
        binding?.vCloseTop?.setOnClickListener {
            dismiss()
        }
        binding?.vCloseBottom?.setOnClickListener {
            dismiss()
        }
        // lifecycleScope follows the fragment's lifecycle, so the request is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch { reqRedPacketList() }
    }

    /**
     * Clears references tied to the destroyed view so they are not kept until the fragment is
     * recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dataSource = null
        binding = null
        res = null
    }

}
