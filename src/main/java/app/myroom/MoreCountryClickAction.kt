/*
 * Opens the more-country page for a result when the hot-country view's more button is clicked,
 * sending the fragment's current country list as a parcelable array under country_list.
 */
package app.myroom

import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment
import app.navigation.RouteNavigator
import app.about.handlers.RouteHelper

class MoreCountryClickAction(private val fragment: TabRecommendRoomFragment) : () -> Unit {
    override fun invoke() {
        val postcard = RouteHelper.buildPostcard("/room/more_country_list_page")
        RouteNavigator.navigateForResult(
            postcard.withParcelableArrayList(
                "country_list",
                fragment.getCountryList()
            ),
            fragment,
            275
        )
    }
}
