/*
 * Reads the tapped row's CountryCode from the adapter's data and opens the room list with its
 * display name, short code and name for stats, navigating from the fragment's activity.
 */
package gift

import android.view.View
import club.dratenia.mgvoice.core.model.CountryCode
import club.dratenia.mgvoice.m_room.tab.CountryListFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A tap on a country of the country grid opens that country's room list (/room/country_rooms).
 */
class CountryItemClickListener(private val fragment: CountryListFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // A position outside the data, or an item that is not a CountryCode, does nothing.
        val country = adapter.data.getOrNull(position) as? CountryCode ?: return
        ARouter.getInstance().build("/room/country_rooms")
            .withString("countryName", country.showName)
            .withString("shortCode", country.shortCode)
            .withString("countryNameForStat", country.name)
            .withString("from", "countryList")
            .navigation(fragment.activity)
    }
}
