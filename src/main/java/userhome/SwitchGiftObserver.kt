/*
 * LiveData observer whose type picks the target. Type 0 redraws the whole profile list, and any
 * other type passes the received GiftResBean to each fragment of a gift panel through a
 * ResultHandler.
 */
package userhome

import androidx.lifecycle.Observer
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.m_userhome.MyProfileFragment
import club.dratenia.mgvoice.ovo.gift.panel.OvoGiftPanel
import app.quadelio.ResultHandler

class SwitchGiftObserver(private val target: Any, private val type: Int) : Observer<Any> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val fragment = target as MyProfileFragment
                // The redraw is skipped while the fragment's refresh view has no recycler view.
                if (fragment.refreshRecycler?.recyclerView != null) {
                    fragment.adapter.notifyDataSetChanged()
                }
            }
            else -> {
                val panel = target as OvoGiftPanel
                val resBean = t as GiftResBean
                // A new ResultHandler is built for each fragment, and every one gets the same
                // bean.
                panel.forEachFragment { ResultHandler<GiftResBean, Any?>(resBean, 0).invoke(it) }
            }
        }
    }
}
