/*
 * Shows the gift panel's horizontal strip of gift receivers and tracks which of them are selected.
 * The current mode decides what the strip holds. The default mode builds receivers from the room's
 * mic list or recent users, mode 1 shows a single empty item that maps to everyone online, and
 * mode 2 shows one given user. In the default mode, live-state updates rebuild the list while
 * keeping earlier selections. Every list change or tap pushes the receiver items into a LiveData.
 * The anchor arrow opens a popup for choosing all on mic or all in room, and
 * getCheckedGiftReceiverSendInfo turns the mode and selection into a UserListItem.
 */
package club.dratenia.mgvoice.m_room.gift.widget.panel.reveiver

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.RoomFreeGift
import club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftEntranceView
import com.chad.library.adapter.base.BaseQuickAdapter
import app.image.DpConverter as DensityUtils
import app.common.fragment.FragmentUtils
import app.gift.countdown.RoomFreeGiftStateHub
import app.gift8.ArrowResetListener
import app.gift8.GiftPanelBinding
import app.gift8.GiftPanelRefHolder
import app.gift8.GiftPanelWeakHolder
import gift.receiver.FreeGiftChangeListener
import gift.receiver.FreeGiftEntranceHandler
import gift.receiver.PopupItem
import gift.receiver.ReceiverAdapterFactory
import gift.receiver.ReceiverLiveDataFactory
import app.calvinix.UserListItem
import java.lang.ref.WeakReference
import app.util3.observeSafely
import gift.panel.GiftPanelEmptyItem
import gift.panel.GiftPanelItem
import gift.panel.GiftPanelReceiverItem
import app.common.resource.ResourceHelper
import torririx.RoomManagerContextProvider
import roomcontext.getRoomManager
import app.chat.view.isVisible
import app.chat.view.setInvisible
import app.chat.view.showView

class GiftPanelGiftReceiverViewV2 constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0),
    View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener,
    RoomManagerContextProvider {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Starts at -1 so the first updateReceiverMode call is never skipped by its same-mode check,
     * and so the live-state observer stays idle until a mode is set.
     */
    var mode = -1
    var user : User? = null // default init user and mode -1
    /**
     * The factory-built adapter is first created in init, when the click listener is attached, and
     * the getter below casts it on each access.
     */
    private val adapterLazy = lazy(ReceiverAdapterFactory())
    private val mAdapter: GiftPanelGiftReceiverAdapter
        get() = adapterLazy.value as GiftPanelGiftReceiverAdapter
    val recyclerView : RecyclerView?
    val anchorView : ImageView?
    val freeGiftEntranceView : RoomFreeGiftEntranceView?
    val lifecycleObserver = FreeGiftChangeListener(this)
    var panelHolder : GiftPanelBinding? = null
    var freeGift : RoomFreeGift? = null

    /**
     * Backing store for getMicStatusLiveData, written only by refreshMicStatus.
     */
    private val micStatusLiveDataLazy = lazy(ReceiverLiveDataFactory(0))
    private val mMicStatusLiveData: MutableLiveData<List<GiftPanelReceiverItem>>
        get() = micStatusLiveDataLazy.value as MutableLiveData<List<GiftPanelReceiverItem>>

    fun getMicStatusLiveData() : LiveData<List<GiftPanelReceiverItem>> {
        return mMicStatusLiveData
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.room_gift_panel_gift_receiver, this, true)
        recyclerView = findViewById<RecyclerView>(R.id.rv_gift_panel_receiver)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mAdapter.onItemClickListener = this
        recyclerView?.adapter = mAdapter
        anchorView = findViewById(R.id.iv_gift_panel_receiver_anchor)
        anchorView?.setOnClickListener(this)
        freeGiftEntranceView = findViewById(R.id.free_gift_entrance_view)
        freeGiftEntranceView?.setOnEntranceClickListener(FreeGiftEntranceHandler(this))
        // The observer runs only when the view sits in an activity and a room manager exists. It
        // is bound to the activity's lifecycle, not to this view's attach state, so the mode and
        // visibility checks below gate each update.
        FragmentUtils.findActivity(this)?.let{rmActivity ->
            getRoomManager()?.getLiveState()?.let { liveData ->
                liveData.observeSafely(rmActivity) { mics ->
                    if (mode == DEFAULT_MODE && this.isVisible()) {
                        val list = getDefaultGiftReceiver()
                        recyclerView?.showView()
                        // keep the previous selection; a new receiver is selected only if no shown receiver is unselected
                        for (g in list){
                            for(g0 in mAdapter.data){
                                if(g0 is GiftPanelReceiverItem){
                                    if(g.user.id == g0.user.id){
                                        g.selected = g0.selected
                                        break
                                    }else{
                                        g.selected = mAdapter.getData().none { it is GiftPanelReceiverItem && !it.selected }
                                    }
                                }
                            }
                        }
                        // The adapter must hold the new list before refreshMicStatus reads it
                        // back.
                        mAdapter.setNewData(list)
                        refreshMicStatus()
                    }
                }
            }
        }
    }

    /**
     * Returns empty when there is no room manager. It reads the mic list only when the room is
     * full and mode is not 2, and otherwise reads recent users. Entries with blank ids are
     * dropped, and the current user is dropped unless the room is full. The owner fallback applies
     * only when the source list itself is empty: if the filters remove every entry, the result is
     * an empty list.
     */
    private fun getDefaultGiftReceiver(): List<GiftPanelReceiverItem> {
        val roomCtx = getRoomManager()
        val isFull  = roomCtx?.isFull() ?: return emptyList()
        val mics = if (mode != 2 && isFull) roomCtx.getMicList() else roomCtx.getRecentUsers()
        return mics.takeIf { it.isNotEmpty() }?.filter { !it.user?.id.isNullOrBlank() }
            ?.filter { it.user?.id != UserCenterManager.getId() || isFull }
            ?.map { GiftPanelReceiverItem.Factory.fromRoomMic(it) } ?: roomCtx.getOwner()?.let { owner ->
            val user = UserCenterManager.getUser()
            // In a full room where the current user is not the owner, both owner and current user
            // are offered.
            if (isFull && user != null && !owner.isMe()) {
                return listOf(GiftPanelReceiverItem(owner, null), GiftPanelReceiverItem(user, null))
            }
            listOf(GiftPanelReceiverItem(owner, null))
        } ?: emptyList()
    }

    fun setReceiverList(list: List<GiftPanelItem>) {
        recyclerView?.showView()
        mAdapter.setNewData(list)
        refreshMicStatus()
    }

    /**
     * Outside mode 1 this emits every receiver item, selected or not, so observers read each
     * item's selected flag themselves.
     */
    fun refreshMicStatus(){
        if(mode == 1)
            mMicStatusLiveData.value = emptyList()
        else
            mAdapter.data.filterIsInstance<GiftPanelReceiverItem>().let {
                mMicStatusLiveData.value = it
            }
    }

    fun updateReceiverMode(m: Int, u : User?) {
        // A null user never short-circuits, so a mode-2 or default call with null always rebuilds
        // the list.
        if (mode == m && u != null && u.isSameUser(user)) {
            return
        }
        user = u
        user?.also {
            // Each non-null user is handed to the room manager's onUserJoined before the list is
            // built.
            getRoomManager()?.onUserJoined(it)
        }
        mode = m
        // Hidden here and shown again by setReceiverList; a mode value outside 0, 1 and 2 leaves
        // the strip invisible with its old data.
        recyclerView?.setInvisible()

        when (m) {
            DEFAULT_MODE -> setReceiverList(getDefaultGiftReceiver())
            1 -> setReceiverList(listOf(GiftPanelEmptyItem()))
            2 -> {
                u?.also {
                    // Prefers the matching recent-user entry so the item carries its mic data, and
                    // otherwise wraps the bare user with none.
                    getRoomManager()?.getRecentUsers()
                        ?.find { micBean -> micBean.user?.id == it.id }
                        ?.let { mic ->
                            setReceiverList(listOf(GiftPanelReceiverItem.Factory.fromRoomMic(mic)))
                        } ?: run {
                        setReceiverList(listOf(GiftPanelReceiverItem(it, null)))
                    }
                } ?: let {
                    // Mode 2 without a user falls back to the default mode and its list.
                    mode = DEFAULT_MODE
                    setReceiverList(getDefaultGiftReceiver())
                }
            }
        }
    }


    /**
     * Example in a room that is not full with 3 recent users: 3 selected gives AllOnMic, 2 gives
     * MoreUser, 1 gives SingleUser, and 0 gives PlaceholderItem(2) in the default mode. With only
     * 1 recent user and 1 selected, the first branch fails and SingleUser is returned.
     */
    fun getCheckedGiftReceiverSendInfo(): UserListItem {
        val roomCtx = getRoomManager()
        val isFull = roomCtx?.isFull() ?: false
        when (mode) {
            1 -> return UserListItem.AllOnlineInRoom(
                if (isFull) getRoomManager()?.getOnlineUsers() ?: emptyList()
                else getRoomManager()?.getOnlineUsers()?.filter { !it.isMe() } ?: emptyList())
            2 -> {
                // Mode 2 sends to the first selected receiver only, or PlaceholderItem(1) when
                // none is selected.
                mAdapter.data.filterIsInstance<GiftPanelReceiverItem>().filter { it.selected }
                    .map { it.user }.takeIf { it.isNotEmpty() }?.let {
                    return UserListItem.SingleUser(it[0])
                }
                return UserListItem.PlaceholderItem(1)
            }
        }

        val userList = mAdapter.data.filterIsInstance<GiftPanelReceiverItem>().filter { it.selected }.map { it.user }
        val recentSize = if(isFull) roomCtx?.getMicList()?.size ?: 0 else roomCtx?.getRecentUsers()?.size ?: 0
        // A selection larger than the source list, as after a shrink in live state, still counts
        // as all on mic.
        if (recentSize > 1 && userList.size >= recentSize) {
            return UserListItem.AllOnMic(ArrayList(userList))
        } else if (userList.size in 2..<recentSize) {
            return UserListItem.MoreUser(ArrayList(userList))
        } else if (userList.size == 1) {
            return UserListItem.SingleUser(userList[0])
        }
        else if (userList.size > 1 && isFull && recentSize == 0) {
            return UserListItem.MoreUser(ArrayList(userList))
        }else{
            return UserListItem.PlaceholderItem(if(mode == DEFAULT_MODE) 2 else 0)
        }
    }

    fun getMicCheckedItems() : List<GiftPanelReceiverItem>{
        // Mode 1 reports nothing here, matching refreshMicStatus.
        if(mode == 1){//all inRoom mode , mics is emptyList
            return emptyList()
        }
        return mAdapter.data.filterIsInstance<GiftPanelReceiverItem>().takeIf { gifPanelReceiverItems -> gifPanelReceiverItems.isNotEmpty() }?.filter{
            it.selected
        }?.toList() ?: emptyList()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on attach and removed on detach, so the hub holds this view's listener only while
        // it is in a window.
        RoomFreeGiftStateHub.addListener(lifecycleObserver)
    }

    override fun onDetachedFromWindow() {
        RoomFreeGiftStateHub.removeListener(lifecycleObserver)
        super.onDetachedFromWindow()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_gift_panel_receiver_anchor -> {
                if (anchorView == null) return
                // The popup is built from the panel's receiverView, not necessarily this instance,
                // and does nothing when no panel is bound.
                val p = panelHolder?.panel
                val menu = p?.receiverView ?: return
                // Flipped while the popup is open; ArrowResetListener gets the anchor so it can
                // undo this on dismiss.
                anchorView.rotation = 180F
                val popup =
                    GiftPanelReceiverSelectPopup(p.context, WeakReference(menu)).apply {
                        giftPanelHolder = GiftPanelWeakHolder(p)
                        setOnDismissListener(ArrowResetListener(anchorView))
                        touchPanelHolder = GiftPanelRefHolder(p)
                        val roomCtx = p.getRoomManager()
                        val receiverView = p.receiverView
                        // Mode 1 marks the "all in room" row as checked.
                        flag = receiverView!!.mode == 1
                        // Uses the same full-room choice of mic list versus recent users as
                        // getDefaultGiftReceiver, so the count matches the receivers shown.
                        val micSize = when{
                            roomCtx == null -> 0
                            roomCtx.isFull() -> roomCtx.getMicList().size
                            else -> roomCtx.getRecentUsers().size
                        }
                        val onlineSize = (roomCtx?.getOnlineUsers()?.size ?: 0)

                        val data = mutableListOf<PopupItem>()
                        // "All on mic" is checked outside mode 1 when the checked count equals
                        // micSize; for example, 3 of 3 checked marks it.
                        val a = !flag && (viewRef.get()?.getMicCheckedItems()?.size ?: 0) == micSize
                        data.add(PopupItem(2, micSize, ResourceHelper.getStr(R.string.all_on_the_mic), a))
                        data.add(PopupItem(3, onlineSize, ResourceHelper.getStr(R.string.all_in_the_room), flag))
                        adapter.setNewData(data)
                    }
                // Drops the popup just under the anchor, 2 dp lower.
                popup.showAsDropDown(anchorView, 0, DensityUtils.dp2px(2))
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if(adapter == null || adapter !is GiftPanelGiftReceiverAdapter) return
        // Adapter positions include header rows, so the header count is subtracted before looking
        // up the item. Empty items and non-receiver items are ignored.
        val item = adapter.getItem(position - adapter.headerLayoutCount) as? GiftPanelItem?: return
        if(item !is GiftPanelReceiverItem) return
        (item as GiftPanelReceiverItem).selected = !(item as GiftPanelReceiverItem).selected
        // Passes a payload so the adapter can rebind the changed row partly instead of fully, then
        // republishes the receiver list.
        adapter.notifyItemChanged(position, 0x11)
        refreshMicStatus()
    }

    /**
     * Resolves the activity hosting this view, or null when the view is not inside one.
     */
    override fun getRoomManagerContext(): FragmentActivity? {
        return FragmentUtils.findActivity(this)
    }
}
