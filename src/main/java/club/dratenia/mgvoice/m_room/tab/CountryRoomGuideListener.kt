/*
 * Handles the empty view's guide click by routing to /home/tab, ignoring the clicked view, which
 * may be null.
 */
package club.dratenia.mgvoice.m_room.tab

import android.view.View
import app.about.handlers.RouteNavigator
import club.dratenia.mgvoice.core.widget.EmptyView

class CountryRoomGuideListener : EmptyView.GuideClickListener {

    override fun onGuideClicked(view: View?) {
        RouteNavigator.navigate("/home/tab")
    }

}
