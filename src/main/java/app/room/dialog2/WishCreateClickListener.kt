/*
 * Builds a create-wish request from the three wish slots of MakeWishDialog and sends it through
 * CreateWishCoroutine.
 */
package app.room.dialog2

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.core.model.CreateWishItem
import club.dratenia.mgvoice.core.model.CreateWishRequest
import club.dratenia.mgvoice.m_room.room.dialog.MakeWishDialog
import kotlin.jvm.internal.Ref

class WishCreateClickListener(private val dialog: MakeWishDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val wishView1 = dialog.wishView1
        val wishView2 = dialog.wishView2
        val wishView3 = dialog.wishView3
        val wishList = arrayListOf(
            wishView1, wishView2,
            wishView3
        )

        val wishItems: MutableList<CreateWishItem> = java.util.ArrayList<CreateWishItem>()
        for (view in wishList) {
            val makeWishBean = view?.curWish
            val gift = makeWishBean?.giftResBean
            // Empty slots and gifts with an id of 0 or less are skipped. For example, slots
            // holding gift 12, gift 0 and nothing produce one item.
            if (gift != null && gift.id > 0L) {
                wishItems.add(
                    CreateWishItem(gift.id, 0, makeWishBean!!.giftNum)
                )
            }
        }
        val request: Ref.ObjectRef<CreateWishRequest> = Ref.ObjectRef<CreateWishRequest>()
        // An empty item list is still sent, and having no selected reward gives pay_back 0.
        request.element = CreateWishRequest(
            wish_info = wishItems,
            pay_back = dialog.selectedReward?.id ?: 0
        )

        // launchWhenCreated runs the send only while the dialog is at least created, and cancels
        // it when the lifecycle is destroyed.
        dialog.lifecycleScope.launchWhenCreated {
            CreateWishCoroutine(dialog, request).run()
        }
    }
}
