/*
 * Shows a user list in the following-item layout. On each row it passes the user and the adapter's
 * stat tag to the in-room indicator.
 */
package club.dratenia.mgvoice.core

import android.view.View
import app.common.FollowingMultiTypeDelegate
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.InRoomView
import com.chad.library.adapter.base.BaseViewHolder

class LiveUserAdapter(val statTag: String, list: ArrayList<User>) : UserListAdapter(list) {
    init {
        // Uses the layout resource as both the item type key and the layout to inflate.
        multiTypeDelegate = FollowingMultiTypeDelegate()
        multiTypeDelegate.registerItemType(R.layout.list_item_following, R.layout.list_item_following)
    }
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return LifecycleViewHolder(view)
    }

    override fun convert(helper: BaseViewHolder, item: User) {
        super.convert(helper, item)
        val view = helper.getView<InRoomView>(R.id.in_room)
        // Rows without an in_room view keep the base class's binding. Observable users are bound
        // with bindUser, and all others go through updateUser.
        if (view != null) {
            if (item is ObservableUser) {
                view.bindUser(item)
            } else {
                view.updateUser(item)
            }
            view.statTag = statTag
        }
    }
}
