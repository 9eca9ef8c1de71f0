/*
 * Adapts three callbacks onto the object each one acts on: emitting the gift list for the gift box
 * fragment's current category from the "im" gift config, passing a failure to RemoteConfigManager,
 * and moving the time selection in a LimitRoomEditDialog.
 */
package app.roomdialog

import android.view.View
import app.giftconfig.giftConfigFor
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.IMGiftBoxFragment
import club.dratenia.mgvoice.m_room.room.super_admin.LimitRoomEditDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.firebase.perf.config.RemoteConfigManager

// One instance serves a single callback; `target` holds the object that callback works on.
class MultiTargetListener(
    private val target: Any,
) : BaseQuickAdapter.OnItemClickListener, com.google.android.gms.tasks.OnFailureListener, io.reactivex.ObservableOnSubscribe<Any> {
    /**
     * Emits one list per subscription and does not call onComplete.
     */
    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any>) {
        val fragment = target as IMGiftBoxFragment
        val giftConfig = giftConfigFor("im")
        val category = fragment.currentCategory()
        emitter.onNext(giftConfig.giftsOf(category))
    }

    override fun onFailure(e: Exception) {
        RemoteConfigManager.a(target as RemoteConfigManager, e)
    }

    /**
     * Swaps the selected time bean in the same clear-then-set way as reason selection, so at most
     * one time is marked, and then refreshes the dialog.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val d = target as LimitRoomEditDialog
        val bean = d.timeItems[position]
        d.selectedTime?.isSelected = false
        d.selectedTime = bean
        bean.isSelected = true
        d.refreshSelection()
    }
}
