/*
 * A Function0 whose result depends on type. Type 0 makes a StoreMyGoodsRoomOthersFragment remove
 * its goods with the successful-use message. Any other type builds the recharge page fragments for
 * a RechargeActivity. target is cast to the class that its type expects, so a mismatched pair
 * throws ClassCastException.
 */
package app.store.dialogs

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.net.ApiHostProvider
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.recharge.BeansFragment
import club.dratenia.mgvoice.m_userhome.recharge.BlueDiamondFragment
import club.dratenia.mgvoice.m_userhome.recharge.DiamondFragment
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeFragment
import club.dratenia.mgvoice.m_userhome.recharge.RechargeActivity
import club.dratenia.mgvoice.store.my.StoreMyGoodsRoomOthersFragment
import storage.KeyValueStore

class TabFragmentsFactory(val target: Any, val type: Int) : kotlin.jvm.functions.Function0<Any> {

    override fun invoke(): Any {
        return when (type) {
            0 -> (target as StoreMyGoodsRoomOthersFragment).removeGoods(R.string.successful_use)
            else -> {
                target as RechargeActivity
                val s = KeyValueStore.getInstance("")
                // The anchor flag defaults to false when it was never stored.
                val isAnchor = s.getBoolean("key_is_anchor", false)
                val from = target.from
                // A discountId that is not positive falls back to discountId2, and to 0 when that
                // is not positive either. For example, 0 and 5 give 5, while -1 and -1 give 0.
                var discountId = target.discountId
                if (discountId <= 0){
                    discountId = target.discountId2

                    if (discountId <= 0){
                        discountId = 0
                    }
                }

                val goldfragment = GoldRechargeFragment().apply {
                    arguments = Bundle().apply {putString("from", from)
                        putInt("discountId", discountId)
                        putInt("balanceType", 1)
                    }
                }

                val diamondfragment = DiamondFragment().apply {
                    val url: String = ApiHostProvider.buildUrl("/templates/diamond_index")
                    arguments = run { Bundle().apply { putString("url", url) } }
                }

                val beansfragment = BeansFragment.Factory.newInstance(null, null)

                // Pages run gold, diamond, beans. For anchors, blue diamond is inserted at index
                // 2, which gives gold, diamond, blue diamond, beans.
                arrayListOf<Fragment>(goldfragment, diamondfragment, beansfragment).apply {
                    if (isAnchor) {
                        val blueDiamondfragment = BlueDiamondFragment().apply {
                            val url: String = ApiHostProvider.buildUrl("/templates/blue_diamond_index")
                            arguments = run { Bundle().apply { putString("url", url) } }
                        }
                        add(2, blueDiamondfragment)
                    }
                }
            }
        }
    }
}
