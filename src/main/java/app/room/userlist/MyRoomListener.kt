/*
 * Routes three callback interfaces to three different owners. A Consumer event launches
 * createMyRoom, a refresh reloads the black-list relationLoader, and an item click hands the
 * tapped room member to the fragment's listener.
 */
package app.room.userlist

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import myroom.createMyRoom
import chat.list.ItemClickSupport
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.m_room.model.RoomMemberBean
import club.dratenia.mgvoice.m_room.room.user_list.OnLineListDialogFragment
import club.dratenia.mgvoice.m_room.tab.experiment.ExperimentTabMyRoomFragment
import club.dratenia.mgvoice.m_userhome.setting.UserBlackActivity
import kotlinx.coroutines.launch
import io.reactivex.functions.Consumer

/**
 * Shared listener; the concrete type of "owner" depends on which callback is invoked.
 */
class MyRoomListener(private val owner: Any) : ItemClickSupport.OnItemClickListener,
    RefreshRecyclerView.OnRefreshListener, Consumer<Any?> {
    override fun accept(`object`: Any?) {
        val fragment = owner as ExperimentTabMyRoomFragment
        // The coroutine runs in the fragment's view lifecycle scope, so it is cancelled when that
        // view is destroyed. The accepted value is ignored.
        val dispatcher = fragment.viewLifecycleOwner.lifecycleScope
        dispatcher.launch { fragment.createMyRoom() }
    }

    override fun onRefresh() {
        (owner as UserBlackActivity).relationLoader.refresh()
    }

    override fun onItemClick(recyclerView: RecyclerView?, position: Int) {
        val fragment = owner as OnLineListDialogFragment
        val memberList: ArrayList<RoomMemberBean> = fragment.members
        // Positions outside 0 until size are ignored. For example, position 3 with three members
        // returns early.
        if (position >= memberList.size || position < 0) {
            return
        }
        val memberBean = memberList[position]
        // atMode chooses onMemberSelected, otherwise onUserSelected. If the listener is null,
        // nothing happens.
        if (fragment.atMode) {
            fragment.listener?.onMemberSelected(memberBean)
        } else {
            fragment.listener?.onUserSelected(memberBean)
        }
    }
}
