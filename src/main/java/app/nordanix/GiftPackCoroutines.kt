package app.nordanix

import androidx.lifecycle.ViewModelProvider
import app.nordanix.listeners.GiftPackManager
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack
import kotlinx.coroutines.delay

/**
 * A pushed pack's last call: when popAgainTime seconds (pop_toast_remain_secords) are left before it
 * expires, the pack pops up again, unless it was bought (onPurchased drops it from the shared list).
 */
suspend fun GiftPackSaveCoroutine(data: LimitedTimeGiftPack) {
    val wait = data.expiredDurationAfterThreeMinute()
    if (wait <= 0) return
    delay(wait)
    val viewModel = ViewModelProvider(GiftPackStoreHolder.store, GiftPackStoreHolder.factory)[GiftPackViewModel::class.java]
    if (viewModel.packs?.contains(data) == true) GiftPackManager.enqueue(data)
}

/** Keeps the shared list in step with time: the pack leaves the list when it expires. */
suspend fun GiftPackSyncCoroutine(data: LimitedTimeGiftPack, viewModel: GiftPackViewModel) {
    delay(data.leftTime().coerceAtLeast(0))
    if (viewModel.packs?.remove(data) == true) viewModel.packsLiveData.value = viewModel.packs
}
