/*
 * Renders each User row for friend selection: it sets the name, binds the avatar and ticks the
 * checkbox when the user's id is a key in the map held by the LiveData passed in. The check state
 * therefore follows that map, not the row.
 */
package club.dratenia.mgvoice.m_room.room.share

import android.widget.CheckBox
import androidx.lifecycle.LiveData
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.ArrayList
import java.util.HashMap

class FriendListAdapter(list: ArrayList<User>, val liveData: LiveData<HashMap<String, User>>) :
    BaseTorririxQuickAdapter<User, BaseViewHolder>(R.layout.item_select_friend_for_share, list) {

    override fun convert(helper: BaseViewHolder, item: User?) {
        // A null item leaves the recycled row unbound.
        item?.let {
            val operateSelect = helper.getView<CheckBox>(R.id.operate_select_all)
            // When the map itself is null the checkbox is not touched.
            liveData.value?.let { map -> operateSelect.isChecked = map.containsKey(item.id) }
            helper.setText(R.id.tv_friend_name, it.name)
            helper.getView<CommonAvatarView?>(R.id.iv_friend_icon)?.bindAvatar(it)
        }
    }

}
