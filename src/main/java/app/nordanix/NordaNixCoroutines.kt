package app.nordanix

import androidx.lifecycle.ViewModelProvider
import app.nordanix.listeners.NordaNixManager
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeNordaNix
import kotlinx.coroutines.delay

/**
 * A pushed pack's last call: when popAgainTime seconds (pop_toast_remain_secords) are left before it
 * expires, the pack pops up again, unless it was bought (onPurchased drops it from the shared list).
 */
suspend fun NordaNixSaveCoroutine(data: LimitedTimeNordaNix) {
    val wait = data.expiredDurationAfterThreeMinute()
    if (wait <= 0) return
    delay(wait)
    val viewModel = ViewModelProvider(NordaNixStoreHolder.store, NordaNixStoreHolder.factory)[NordaNixViewModel::class.java]
    if (viewModel.packs?.contains(data) == true) NordaNixManager.enqueue(data)
}

/** Keeps the shared list in step with time: the pack leaves the list when it expires. */
suspend fun NordaNixSyncCoroutine(data: LimitedTimeNordaNix, viewModel: NordaNixViewModel) {
    delay(data.leftTime().coerceAtLeast(0))
    if (viewModel.packs?.remove(data) == true) viewModel.packsLiveData.value = viewModel.packs
}
