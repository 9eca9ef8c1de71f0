/*
 * Fetches the free-gift rules and fills the entrance tip: the claim summary card, the next-claim
 * line and the rules text. Status 4 hides the summary card and skips its fields, while the rules
 * text is set for every successful response. A failed request only logs a non-blank error message.
 */
package app.gift.countdown

import android.view.View
import app.common.withHttpResultContext
import logging.Logger
import app.room.api.getRoomFreeGiftRulesCoroutine
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftEntranceTipDialogFragment
import java.text.NumberFormat
import java.util.Locale

/** 加载入口 Tips 规则并填充 UI */
suspend fun RoomFreeGiftEntranceTipDialogFragment.entranceTipRulesCoroutine() {
    val r = withHttpResultContext { getRoomFreeGiftRulesCoroutine() }
    if (r.isSuccessFulAndDataNotNull()) {
        val data = r.data!!
        val binding = binding ?: return
        currentState = data.dailyReceive
        binding.cardSummary.visibility = if (data.status == 4) View.GONE else View.VISIBLE
        if (data.status != 4) {
            // Formats coins with US grouping, so 12345 is shown as 12,345.
            binding.tvTotalValue.text = NumberFormat.getIntegerInstance(Locale.US).format(data.coins)
            // When dailyReceive is 2, the first prefix is shown and updateCountdown(null) is
            // called; any other value uses the second prefix and clears the time text.
            when (data.dailyReceive) {
                2 -> {
                    binding.tvNextClaimPrefix.text = getString(R.string.room_free_gift_tip_next_claim_prefix)
                    updateCountdown(null)
                }
                else -> {
                    binding.tvNextClaimPrefix.text = getString(R.string.room_free_gift_tip_next_claim_prefix2)
                    binding.tvNextClaimTime.text = ""
                }
            }
        }
        binding.tvRulesContent.text = data.content
    } else {
        r.errMsg?.takeIf { it.isNotBlank() }?.let { Logger.log(it) }
    }
}
