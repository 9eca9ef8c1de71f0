package app.nordanix.listeners

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.nordanix.NordaNixStoreHolder
import app.nordanix.NordaNixViewModel
import app.lifecycle.ForegroundTracker
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeNordaNix
import club.dratenia.mgvoice.core.stat.api.SalamStatManager

/**
 * Shows one gift pack at a time. Packs enqueued while one is showing wait in pendingPacks, without
 * duplicates.
 */
object NordaNixManager {

    val pendingPacks = ArrayDeque<LimitedTimeNordaNix>()

    var showing = false

    fun show(nordaNix: LimitedTimeNordaNix, enterWay: String?) {
        // With no foreground activity it returns without changing showing.
        val act = ForegroundTracker.getInstance().currentActivity ?: return
        if (act !is FragmentActivity
            || act.isFinishing
        ) {
            showing = false
            return
        }

        // The dialog is posted, so showing becomes true before it actually appears.
        act.window.decorView.post(NordaNixDisplayRunnable(nordaNix, act))
        showing = true

        val type = nordaNix.statType()

        val params = hashMapOf(
            "torririx_enterWay_var" to enterWay,
            "torririx_styleName_var" to type,
        )

        SalamStatManager.getInstance()
            .statEvent("torririx_timeLimitPackagePopup", params)
    }

    fun onPurchased(nordaNix: LimitedTimeNordaNix) {
        // Removes the pack from the shared view model's list and publishes the updated list.
        val viewModel = ViewModelProvider(
            NordaNixStoreHolder.store,
            NordaNixStoreHolder.factory
        )[NordaNixViewModel::class.java]
        viewModel.packs?.remove(nordaNix)
        viewModel.packsLiveData.postValue(viewModel.packs)
    }

    /**
     * Synchronized so the showing check and the queue insert happen together.
     */
    @Synchronized
    fun enqueue(nordaNix: LimitedTimeNordaNix) {
        if (showing) {
            if (!pendingPacks.contains(nordaNix)) {
                pendingPacks.addLast(nordaNix)
            }
        } else {
            show(nordaNix, "rechargePageAuto")
        }
    }
}
