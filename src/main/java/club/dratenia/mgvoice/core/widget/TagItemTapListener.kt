/*
 * Turns single taps on a TagViewRecyclerView into navigation. It finds the child view under the
 * tap and looks up its TagBean through the recycler's adapter. It then branches on that child's
 * view id. A wealth-level tag opens the user level page. An in-room tag opens the room its user is
 * in, and only when that user is currently in a room. Other ids do nothing.
 */
package club.dratenia.mgvoice.core.widget

import android.view.GestureDetector
import android.view.MotionEvent
import app.chat.helper.TagBean
import app.chat.helper.TagInRoomBean
import app.about.handlers.RouteHelper
import app.about.handlers.RouteNavigator
import club.dratenia.mgvoice.R

internal class TagItemTapListener(private val holder: TagViewRecyclerView.TouchInterceptListener, private val tagRecyclerView: TagViewRecyclerView) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // Tap coordinates are matched against the holder's recycler. A null result means the tap
        // fell between children, and nothing happens then.
        val focusedView = holder.recyclerView.findChildViewUnder(e.x, e.y)
        focusedView?.let {
             val pos = holder.recyclerView.getChildAdapterPosition(focusedView)
            // The item is read through the adapter of tagRecyclerView, using the position found in
            // the holder's recycler.
            val item = TagViewRecyclerView.adapterOf(tagRecyclerView).getItem(pos) as TagBean?
             item?.let {
                 when (focusedView.id) {
                     R.id.wealth_level_root ->{
                         // This branch returns early. The in-room branch instead falls through to
                         // the final return, and both give false.
                         RouteNavigator.navigate("/me/user_level")
                         return false
                     }

                     R.id.in_room_view ->{
                         (it.data as? TagInRoomBean)?.let { tag ->
                             tag.user?.apply {
                                 // only users currently in a room can be followed there
                                 if (isInRoom()){
                                    // A null room id is sent on as an empty string rather than
                                    // stopping the navigation.
                                    val roomId = inRoomId ?: ""
                                    RouteHelper.buildPostcard("/room/room")
                                            .withString("room_id",roomId)
                                            .withString("from", tag.from )
                                            .navigation()
                                 }
                             }
                         }
                     }

                     else ->{}
                 }
             }
        }
        // Returning false tells GestureDetector that the tap was not consumed, even after
        // navigation has started.
        return false
    }
}
