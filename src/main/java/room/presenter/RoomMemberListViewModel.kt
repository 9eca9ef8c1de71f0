/*
 * Holds paging state for a room's member list: the page number, the loaded list, a cache keyed by
 * string, and members still pending. Release and entering a changed room both reset the page to 1
 * and empty the cache and the pending list. Entering the same room only stores the view callback.
 */
package room.presenter

import androidx.lifecycle.LifecycleCoroutineScope
import app.room.contract.BaseRoomPresenter
import app.room.contract.EnterRoomArg
import app.room.contract.RoomView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

class RoomMemberListViewModel(lifecycleOwner: LifecycleCoroutineScope) :
    BaseRoomPresenter(lifecycleOwner) {
    var pageNo: Int = 1//页码，从1开始
    var memberList: List<User>? = null
    /**
     * mutableMapOf returns a LinkedHashMap, so this cast succeeds and the entries keep their
     * insertion order.
     */
    val memberCache:LinkedHashMap<String, User> = mutableMapOf<String, User>() as LinkedHashMap<String, User>
    var pendingMembers = listOf<User>()

    override fun release() {
        super.release()
        pageNo = 1
        memberCache.clear()
        pendingMembers = listOf<User>()
    }

    override fun enterRoom(enterRoomInfo: EnterRoomArg, enterCallback: RoomView?) {
        this.enterCallback = enterCallback
        if (enterRoomInfo.roomChanged){
            pageNo = 1
            memberCache.clear()
            pendingMembers = listOf<User>()
        }
    }
}
