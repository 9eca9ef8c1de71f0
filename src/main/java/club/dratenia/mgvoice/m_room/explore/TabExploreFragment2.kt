/*
 * A fragment routed at /room/explore_tab. Its view wires a search click listener and puts a
 * TabGameExploreFragment in the place_fragment container. Any string value it receives is shown as
 * a toast.
 */
package club.dratenia.mgvoice.m_room.explore

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.BaseStatFragment
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.StringCallback
import app.game.GameSearchClickListener
import app.roomdialog.MultiSupplier
import toast.ToastUtil

@Route(path = "/room/explore_tab", extras = 2)
class TabExploreFragment2: BaseStatFragment(), StringCallback {
    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_explore
    }

    val value by lazy(MultiSupplier(this, 1))

    override fun initView(view: View) {

        val searchLabel = view.findViewById<ImageView>(R.id.tab_explore_search)
        searchLabel.setOnClickListener(GameSearchClickListener())
        val args = Bundle()
        val fragment: Fragment = TabGameExploreFragment()
        fragment.arguments = args
        // replace removes any fragment already in place_fragment before adding the new one.
        childFragmentManager.beginTransaction()
            .replace(R.id.place_fragment, fragment).commit()
    }

    override fun getPageName(): String? {
        return null
    }

    override fun getScreenName(): String {
         return  "explorePage"
    }

    override fun isChatFansPage(): Boolean {
        return true
    }

    override fun isFamilyRankPage(): Boolean {
        return false
    }

    /**
     * A null value is ignored; any other string is shown as a toast.
     */
    override fun onValue(item: String?) {
        item?.let {
            ToastUtil.show(it)
        }
    }
}
