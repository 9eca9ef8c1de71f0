/*
 * A full-page fragment version of the gold recharge screen. It finds its GoldRechargeView, passes
 * on the beSelected flag, and refreshes the view from the arguments. The third refresh argument is
 * fixed at 1.
 */
package club.dratenia.mgvoice.m_userhome.recharge

import android.view.View
import club.dratenia.lib_ui.baseui.BaseFragment
import club.dratenia.mgvoice.R

class GoldRechargeFragment : BaseFragment() {

    var rechargeView: GoldRechargeView? = null
    private val rechargeSource: Int by lazy { arguments?.getInt("discountId") ?: 0 }
    private val pageTag: String by lazy { arguments?.getString("from") ?: "" }

    /**
     * This is copied into the view only once, in initViews, so it must be set before the view is
     * created to have any effect.
     */
    var beSelected = false

    override fun getLayoutId(): Int = R.layout.fragment_gold_recharge

    override fun initViews(view: View) {
        rechargeView = view.findViewById(R.id.recharge_view)
        rechargeView?.beSelected = beSelected
        rechargeView?.refreshWithSign(pageTag, rechargeSource, 1)
    }
}
