/*
 * Builds the beans web page and shows it in the shared WebViewFragment. The factory adds room and
 * host query parameters to the page URL and passes the URL in the arguments. Once the view exists,
 * the page reloads after every redeem-coin-success event.
 */
package club.dratenia.mgvoice.m_userhome.recharge

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.net.ApiHostProvider
import club.dratenia.mgvoice.core.web.WebViewFragment
import eventbus.EventBus

class BeansFragment : WebViewFragment() {
    object Factory {
        @JvmStatic
        fun newInstance(roomId: String?, hostId: String?): BeansFragment {
            val beansFragment = BeansFragment()
            var url = ApiHostProvider.buildUrl("/templates/beans_index")
            // The query parameters are added only when both ids are non-null. If either id is
            // missing, the bare page URL is kept.
            if (roomId != null && hostId != null) {
                url = ApiHostProvider.buildUrl("/templates/beans_index")
                // If parsing fails, the stack trace is printed and the Uri becomes null.
                val uri = try {
                    Uri.parse(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                url = uri?.buildUpon()?.appendQueryParameter("room_id", roomId)
                    ?.appendQueryParameter("host_id", hostId).toString()
            }
            // The URL is passed in the arguments bundle under the key "url".
            val args = Bundle().apply {
                putString("url", url)
            }
            beansFragment.arguments = args
            return beansFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered with this fragment as its owner. If webView is null when an
        // event arrives, the reload is skipped.
        EventBus.instance.observe<Any>(this, "tag_redeem_coin_success") {
            webView?.reload()
        }
    }
}
