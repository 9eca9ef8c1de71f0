package club.dratenia.mgvoice.m_room.gift.widget.free

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.RoomFreeGift
import club.dratenia.mgvoice.m_room.databinding.DialogRoomFreeGiftEntranceTipBinding
import club.dratenia.mgvoice.m_room.room.dialog.RoomBottomSheetDialogFragment
import app.gift.countdown.RoomFreeGiftStateHub
import app.gift.countdown.entranceTipRulesCoroutine
import kotlinx.coroutines.launch
import app.common.context.MillisDateFormatter
import app.chat.view.isRtlLocale

class RoomFreeGiftEntranceTipDialogFragment : RoomBottomSheetDialogFragment()  {

    var binding: DialogRoomFreeGiftEntranceTipBinding? = null

    /**
     * updateCountdown writes text only while this is 2.
     */
    var currentState = 0

    /**
     * Kept in a val so the same function instance is passed to addListener and removeListener. A
     * new lambda at each call would not match on removal.
     */
    private val lifecycleObserver: (RoomFreeGift?) -> Unit = { updateCountdown(it) }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogRoomFreeGiftEntranceTipBinding.inflate(inflater, container, false).also { binding = it }
    }

    /**
     * Initializes the view: opens the claim record dialog on click, picks the rule picture by layout
     * direction and launches a coroutine on the lifecycle scope.
     **/
    override fun initViews(view: View) {
        binding?.run {
            ivClaimRecord.setOnClickListener {
                // Shown through childFragmentManager, so the record dialog belongs to this sheet's
                // fragment manager.
                RoomFreeGiftClaimRecordDialog().show(
                    childFragmentManager, null
                )
            }
            // RTL locales get the _ar rule picture. All others get the _en one.
            if (isRtlLocale()) {
                ivPicture.setImageResource(R.drawable.ic_room_free_gift_rule_ar)
            } else {
                ivPicture.setImageResource(R.drawable.ic_room_free_gift_rule_en)
            }
            lifecycleScope.launch { entranceTipRulesCoroutine() }
        }
    }

    /**
     * DO:
     * - Unregister countdown listener when view destroyed.
     * - Clear binding to prevent memory leaks.
     */
    override fun onDestroyView() {
        // Registered in onStart but removed only here, so updates can still arrive while the
        // fragment is stopped. They are dropped once binding is null.
        RoomFreeGiftStateHub.removeListener(lifecycleObserver)
        binding = null
        super.onDestroyView()
    }

    /**
     * Called when the fragment becomes visible.
     * Adds a listener that updates the dialog's countdown when the free gift changes.
     */
    override fun onStart() {
        super.onStart()
        RoomFreeGiftStateHub.addListener(lifecycleObserver)
    }

    /**
     * Updates the next-claim time only while the view exists and the dialog state is 2:
     * shows the remaining countdown when the gift status is 1, otherwise "00:00".
     */
    fun updateCountdown(roomFreeGift: RoomFreeGift?) {
        val binding = binding ?: return
        if (currentState != 2) return
        if (roomFreeGift != null && roomFreeGift.status == 1) {
            val remainingSeconds = roomFreeGift.countdownRemaining
            // Negative remaining time is clamped to 0, and seconds are converted to milliseconds.
            // For example, 90 s becomes 90000 ms.
            binding.tvNextClaimTime.text = MillisDateFormatter.format((if (remainingSeconds < 0L) 0L else remainingSeconds) * 1000L)
            return
        }
        // Covers a null gift or any status other than 1.
        binding.tvNextClaimTime.text = "00:00"
    }

    override fun getWidthLayout(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getLayoutId(): Int = 0
}
