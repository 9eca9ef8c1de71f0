/*
 * Lists a family's rooms in a two-column grid by reusing MyRoomBaseFragment, loading from the
 * family rooms path. setupViews sets the family_id query and the empty view before calling
 * refreshData. showData and appendData mark every bean as a grid item before passing it on, for
 * the first page and for each appended page.
 */
package club.dratenia.mgvoice.m_room.family

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.m_room.tab.MyRoomBaseFragment
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/room/family",extras = 2)
class FamilyRoomFragment : MyRoomBaseFragment() {
    override fun getListApiPath(): String {
        return "/family/rooms"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_family_room
    }

    @SuppressLint("CheckResult")
    override fun setupViews(view: View) {
        super.setupViews(view)
        // family_id comes from the route arguments. If it is missing, an empty id is sent.
        presenter.query = hashMapOf("family_id" to (arguments?.getString("family_id") ?: ""))
        (emptyView)?.let {
            it.setImageRes(R.drawable.ic_empty_view_common)
            it.setTitleText(
                String.format(
                    getString(R.string.room_empty_about_tag),
                    getString(R.string.title_topic)
                )
            )
        }
        refreshData()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, 2)
    }

    override fun showData(list: List<BaseRoomBean>, high: Boolean) {
        list.forEach {
            // The flag is set before the super call, so the base fragment receives beans already
            // marked for the grid.
            it.isGridType = true
        }
        super.showData(list, high)
    }

    override fun appendData(list: List<BaseRoomBean>, k: Boolean) {
        list.forEach {
            // Appended pages are marked the same way, so rows loaded later also show as grid
            // items.
            it.isGridType = true
        }
        super.appendData(list, k)
    }
}
