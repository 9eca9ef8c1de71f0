/*
 * Handles a click for the fragment's selected goods. Nothing happens when none is selected. Other
 * props go through the server check in the fragment's lifecycle scope. Unique IDs open
 * DialogUseUniqueID, which gets the prop id, name, ID length and days in its arguments, with
 * BuyGoodsCountConsumer as its result handler.
 */
package app.store.dialogs

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.store.my.DialogUseUniqueID
import club.dratenia.mgvoice.store.my.StoreMyGoodsRoomOthersFragment

class UseUniqueIdClickListener(val fragment: StoreMyGoodsRoomOthersFragment) :
        View.OnClickListener {
    override fun onClick(view: View?) {

        val goods = fragment.selectedGoods2

        if (goods == null) {
            return
        }

        // Props other than unique IDs go to ReqUsePropCheckLambda; unique IDs open a
        // dialog instead.
        if (goods.othersType != "unique_id") {
            // launchWhenCreated runs the check only while the fragment's lifecycle is at least
            // CREATED.
            fragment.lifecycleScope.launchWhenCreated(ReqUsePropCheckLambda(fragment))
            return
        }

        goods.run {
            // Without beautyIdInfo a click on a unique ID does nothing.
            goods.beautyIdInfo?.run {
                val bundle = Bundle().apply {
                    putInt("prop_id", goodsId)
                    putString("prop_name", title)
                    putInt("unique_id_length", beautyIdInfo!!.beautyIdLength)
                    putInt("unique_id_days", beautyIdInfo!!.beautyIdDays)
                }
                // The dialog is shown under the tag use_unique_id.
                DialogUseUniqueID().apply {
                    arguments = bundle
                    onResult = BuyGoodsCountConsumer(fragment)
                }.show(fragment.activity, "use_unique_id")
            }
        }
    }
}
