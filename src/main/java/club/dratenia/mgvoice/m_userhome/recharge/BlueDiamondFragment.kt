/*
 * Shows the income page in the shared web view and marks it as a family-rank page. The page
 * reloads whenever a redeem-coin-success event is posted.
 */
package club.dratenia.mgvoice.m_userhome.recharge

import android.os.Bundle
import android.view.View
import club.dratenia.mgvoice.core.web.WebViewFragment
import eventbus.EventBus

class BlueDiamondFragment:WebViewFragment(){
    override fun getPageName(): String = "incomePage"

    override fun isFamilyRankPage(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.instance.observe<Any>(this, "tag_redeem_coin_success") {
            webView?.reload()
        }
    }
}
