/*
 * Shows one lucky bag card. It reads the room id and the bag from the arguments, wires click
 * listeners that are given this fragment, and then calls bindBag. bindBag fills in the sender, the
 * coin total, the task row, the join or hourglass state and the opening countdown. showMessage
 * swaps the info panel for the message panel. onDestroyView cancels the timer and clears all
 * view-bound state.
 */
package club.dratenia.mgvoice.m_room.room.dialog.red_packet

import android.content.res.Resources
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.ui.actions.ActionClickListener
import app.ui.actions.ActionClickListener2
import app.room.dialog.RedPacketClickListener
import app.common.formatCompact
import app.redpacket.RedPacketCountDownTimer
import app.redpacket.RedPacketJoinClickListener
import app.redpacket.RedPacketListDismissAction
import app.redpacket.LuckyBagArgs

import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.databinding.ItemRedPacketListBinding
import club.dratenia.mgvoice.m_room.model.LuckyBag

class RedPacketListItemFragment : BaseFragment() {
    @JvmField var binding: ItemRedPacketListBinding? = null
    /**
     * Cached in initViews so bindBag can build the tip text; while it is null, bindBag stops
     * before the countdown step.
     */
    private var resources: Resources? = null
    @JvmField var luckyBag: LuckyBag? = null
    var countDownTimer: RedPacketCountDownTimer? = null
    var openTipText: String? = null
    var actionListener: RedPacketListDismissAction? = null
    var roomId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.item_red_packet_list
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return ItemRedPacketListBinding.inflate(inflater, container, false).apply {
            binding = this
        }
    }

    override fun initViews(view: View) {
        resources = requireContext().resources
        // Falls back to an empty string when the argument is missing.
        roomId = arguments?.getString("room_id") ?: ""

        // On API 33 and above the bag is read through LuckyBagArgs, and on older levels through
        // the keyed getParcelable. With no bag, the method returns before any listener is set.
        val bag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { LuckyBagArgs.getLuckyBag(it) as LuckyBag? }
        } else {
            arguments?.getParcelable<LuckyBag>("lucky_bag")
        } ?: return

        luckyBag = bag

        binding?.clTask?.setOnClickListener(RedPacketJoinClickListener(this))

        binding?.flJoin?.setOnClickListener(ActionClickListener(this, 2))

        binding?.tvClaim?.setOnClickListener(ActionClickListener2(this, 2))

        binding?.tvCancel?.setOnClickListener(
            RedPacketClickListener(this, 1)
        )

        bindBag(bag)
    }

    fun bindBag(data: LuckyBag) {
        binding?.tvFromName?.text = data.user?.name.orEmpty()

        binding?.ivFromUserAvatar?.bindAvatar(data.user)

        binding?.tvTotalCoin?.text = data.coin.toDouble().formatCompact(true)

        // A missing taskType or a taskId of 0 or less hides the whole task row.
        val taskTypeId = data.taskType?.taskId ?: 0
        if (taskTypeId > 0) {
            binding?.clTask?.visibility = View.VISIBLE
            binding?.tvTask?.text = data.taskType?.desc
            if (data.status == 1) {
                binding?.ivTaskStatus?.setImageResource(R.drawable.ic_red_packet_task_done)
            } else {
                binding?.ivTaskStatus?.setImageResource(R.drawable.ic_red_packet_task_warning)
            }
        } else {
            binding?.clTask?.visibility = View.GONE
        }

        // Status 1 shows the hourglass; INVISIBLE on the join button keeps its space, so the
        // layout does not shift.
        if (data.status == 1) {
            binding?.ivHourglass?.visibility = View.VISIBLE
            binding?.flJoin?.visibility = View.INVISIBLE
        } else {
            binding?.ivHourglass?.visibility = View.GONE
            binding?.flJoin?.visibility = View.VISIBLE
        }

        val openTime = data.openAt
        // Cancelling any earlier timer first means a rebind never leaves two countdowns writing to
        // the same view.
        countDownTimer?.cancel()
        countDownTimer = null
        openTipText = null
        // openAt is compared in epoch seconds. For example, openAt 90 s ahead gives leftTime 90
        // and a 90000 ms timer, while a past openAt gives leftTime <= 0 and the tip shows "00:00".
        val leftTime = openTime - System.currentTimeMillis() / 1000L
        // Before initViews or after onDestroyView this returns, leaving no tip text and no timer.
        val rs = resources ?: return
        if (leftTime <= 0L) {
            val text = rs.getString(R.string.red_packet_open_tip, "00:00")
            binding?.tvDesc?.text = text
            openTipText = text
        } else {
            countDownTimer = RedPacketCountDownTimer(this, leftTime * 1000L)
            countDownTimer?.start()
        }
    }

    fun showMessage(data: LuckyBag) {
        binding?.clInfo?.visibility = View.INVISIBLE
        binding?.clSendMsg?.visibility = View.VISIBLE
        binding?.tvMsg?.text = data.message
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the timer here keeps it from touching views after the binding is cleared below.
        countDownTimer?.cancel()
        countDownTimer = null
        openTipText = null
        binding = null
        resources = null
    }
}
