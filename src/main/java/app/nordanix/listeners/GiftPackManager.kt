/*
 * Coordinates limited-time gift pack popups and what happens after a purchase. show posts a
 * display runnable to the foreground activity's decor view, sets showing and reports a popup stat
 * with the entry way and the pack's style. enqueue calls show only while nothing is showing, and
 * otherwise queues each pack at most once. onPurchased removes the pack from the shared view
 * model's list and posts that list again so observers refresh.
 */
package app.nordanix.listeners

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.nordanix.GiftPackStoreHolder
import app.nordanix.GiftPackViewModel
import app.lifecycle.ForegroundTracker
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack
import club.dratenia.mgvoice.core.stat.api.SalamStatManager

object GiftPackManager {

    val pendingPacks = ArrayDeque<LimitedTimeGiftPack>()

    /**
     * Set true when a popup is posted and false only when show finds an unusable activity; enqueue
     * reads it to choose between showing and queuing.
     */
    var showing = false

    fun show(giftPack: LimitedTimeGiftPack, enterWay: String?) {
        // With no foreground activity it returns without changing showing.
        val act = ForegroundTracker.getInstance().currentActivity ?: return
        if (act !is FragmentActivity
            || act.isFinishing
        ) {
            showing = false
            return
        }

        act.window.decorView.post(GiftPackDisplayRunnable(giftPack, act))
        showing = true

        val type = giftPack.statType()

        val params = hashMapOf(
            "torririx_enterWay_var" to enterWay,
            "torririx_styleName_var" to type,
        )

        SalamStatManager.getInstance()
            .statEvent("torririx_timeLimitPackagePopup", params)
    }

    fun onPurchased(giftPack: LimitedTimeGiftPack) {
        val viewModel = ViewModelProvider(
            GiftPackStoreHolder.store,
            GiftPackStoreHolder.factory
        )[GiftPackViewModel::class.java]
        // If packs is null, nothing is removed and null is posted.
        viewModel.packs?.remove(giftPack)
        viewModel.packsLiveData.postValue(viewModel.packs)
    }

    /**
     * Synchronized on the object so that checking showing and updating the queue happen together
     * across threads.
     */
    @Synchronized
    fun enqueue(giftPack: LimitedTimeGiftPack) {
        if (showing) {
            if (!pendingPacks.contains(giftPack)) {
                pendingPacks.addLast(giftPack)
            }
        } else {
            show(giftPack, "rechargePageAuto")
        }
    }
}
