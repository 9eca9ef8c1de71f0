/*
 * Handles clicks in one of two ways, chosen by the type code. Type 0 clears the banner's image
 * URL, reloads the image view with the cleared URL and hides the delete button. Any other type
 * sends the selected super wheel gift.
 */
package store.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.brivovio.sendWinGift
import app.binding2.ImagePipelineInitializer
import app.chat.view.setGone
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelWinDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelGift
import club.dratenia.mgvoice.store.custom.StoreCustomBannerFragment
import kotlinx.coroutines.launch

class StoreClickHandler(private val fragment: Fragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val fragment = fragment as StoreCustomBannerFragment
                fragment.setImageUrl("")
                fragment.imageView?.let {
                    ImagePipelineInitializer.createViewUrlRequest(it,fragment.imageUrl).load()
                }
                fragment.deleteView?.setGone()
            }
            else -> {
                val fragment = fragment as SuperWheelWinDialogFragment
                // The gift is read from the adapter's selected position before the guard below
                // runs.
                val selectGift = fragment.giftAdapterLazy.value.data[fragment.giftAdapterLazy.value.selectedPosition]
                // The flag is set before the launch, so later clicks on the same dialog do not
                // send the gift again.
                if (!fragment.isResultShown) {
                    fragment.isResultShown = true
                    // This gives an empty list when the holder's value is null and a one-element
                    // list otherwise.
                    val users = listOfNotNull(fragment.lazyHolder.value)
                    fragment.lifecycleScope.launch { sendWinGift(fragment, selectGift as SuperWheelGift, users) }
                }
            }
        }
    }
}
