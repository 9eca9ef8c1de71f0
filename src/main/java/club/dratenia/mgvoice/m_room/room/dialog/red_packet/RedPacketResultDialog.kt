/*
 * Shows the result of an opened red packet in a dialog, in one of two modes picked by the
 * is_result_notice argument. In notice mode it looks for the logged-in user among the winners and
 * shows either their coin amount or a cry frame. Otherwise it shows only the winners list and a
 * confirm button. Both modes then fill in the sender's name and avatar and the winners list. All
 * view access goes through the binding field, which getViewBinding sets and initViews reads.
 */
package club.dratenia.mgvoice.m_room.room.dialog.red_packet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_room.databinding.DialogRedPacketResultBinding
import club.dratenia.mgvoice.m_room.model.RedPacketOpenResultMessageBean
import app.binding2.ImagePipelineInitializer.Companion.createViewUrlRequest
import app.redpacket.RedPacketResultArgs
import app.image.dp
import app.common.formatCompact

class RedPacketResultDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_RESULT = "result"
        private const val KEY_IS_RESULT_NOTICE = "is_result_notice"
    }

    /**
     * Null until getViewBinding runs. Every view access uses safe calls, so if it is null,
     * initViews changes no views.
     */
    var binding: DialogRedPacketResultBinding? = null

    override fun initViews(view: View) {
        val resources = requireContext().resources
        // Bundle.getBoolean gives false for a missing key, and a null bundle also gives false, so
        // plain list mode is the default.
        val isResultNotice = arguments?.getBoolean(KEY_IS_RESULT_NOTICE) ?: false
        // From API 33 the result is read through RedPacketResultArgs; below that, through
        // getParcelable with KEY_RESULT. A null bundle or result returns from initViews early, so
        // the layout keeps its inflated visibility and no listeners are set.
        val redPacketRes: RedPacketOpenResultMessageBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            RedPacketResultArgs.getRedPacketResult(arguments ?: return) as RedPacketOpenResultMessageBean? ?: return
        } else {
            (arguments ?: return).getParcelable<RedPacketOpenResultMessageBean>(KEY_RESULT) ?: return
        }
        if (isResultNotice) {
            binding?.flResult?.visibility = View.VISIBLE
            binding?.rvWinnersList?.visibility = View.VISIBLE
            binding?.tvConfirmResult?.visibility = View.VISIBLE
            binding?.tvConfirmResult?.setOnClickListener {
                dismiss()
            }
            val currentUserId = UserCenterManager.getUser()?.id
            // Only the first winner whose user id equals the current id is taken, so a duplicate
            // entry for the same user is ignored here.
            val current =
                redPacketRes.openResult?.winners?.firstOrNull { it.user?.id == currentUserId }
            if (current != null) {
                // A win swaps in the framed background and reveals the coin icon and the value
                // row, which stay in their layout state otherwise.
                binding?.ivFrame?.setImageResource(R.drawable.bg_red_packet_result_frame)
                binding?.ivCoin?.visibility = View.VISIBLE
                binding?.llValue?.visibility = View.VISIBLE
                binding?.tvValue?.text = current.coin.toDouble().formatCompact(true)
                binding?.tvConfirmResult?.text = resources.getString(R.string.congratulation_get)
            } else {
                binding?.ivFrame?.setImageResource(R.drawable.ic_red_packet_result_cry)
                binding?.tvConfirmResult?.text = resources.getString(R.string.room_red_packet_result_btn2)
            }
        } else {
            binding?.rvWinnersList?.visibility = View.VISIBLE
            binding?.tvConfirm?.visibility = View.VISIBLE
            binding?.tvConfirm?.setOnClickListener {
                dismiss()
            }
        }
        // Runs in both modes, after the mode-specific visibility is set.
        binding?.tvFromName?.text = redPacketRes.user?.name
        // A null avatar becomes an empty URL. The request is only created when the view exists,
        // and it gets a 1 dp yellow border and fade before load() is called.
        binding?.ivFromAvatar?.let { createViewUrlRequest(it, redPacketRes.user?.avatar ?: "") }?.apply {
            borderWidth = 1.dp
            setBorderColorRes(R.color.remix_color_yellow)
            fadeEnabled = true
            load()
        }
        // The adapter gets the winners, or an empty list when openResult or its winners are null,
        // so the recycler is never left without data.
        binding?.rvWinnersList?.let {
            val context = it.context
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = RedPacketWinnerAdapter(R.layout.item_red_packet_winner, redPacketRes.openResult?.winners ?: emptyList())
        }
    }

    /**
     * No dimming behind the dialog.
     */
    override fun getDimAmount(): Float {
        return 0.0f
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_red_packet_result
    }

    override fun isCanOutCancelable(): Boolean {
        return true
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): androidx.viewbinding.ViewBinding {
        // Keeps the inflated binding in the field so initViews can reach the views.
        return DialogRedPacketResultBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because a DialogFragment's style must be set before its dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
    }

}
