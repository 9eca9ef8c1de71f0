package app.userhome.medal

import android.view.View
import app.about.handlers.RouteHelper
import club.dratenia.mgvoice.family.home.FamilyHomeAdapter

/**
 * The family home's room section title (kind 2): opens the family's room list (/family/room) with
 * family_id = the adapter's title field, as the member rank title does.
 */
class RoomListToggleClickListener(private val adapter: FamilyHomeAdapter, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        RouteHelper.buildPostcard("/family/room").withString("family_id", adapter.title).navigation()
    }
}
