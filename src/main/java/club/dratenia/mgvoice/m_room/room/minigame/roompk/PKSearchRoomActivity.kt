/*
 * Hosts the room search screen used when picking a PK opponent, opened through the
 * "/room/pk_create/search" route. getViewBinding inflates and stores the binding, and initViews2
 * depends on it to give the list a PKSearchRoomsAdapter and to wire the search, delete and back
 * buttons. Those listeners and the follow-rooms coroutine receive the activity itself. The page
 * states, search request, parser and result list are public fields, so they can reach them through
 * that reference.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roompk

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.common.BaseToolbarActivity
import app.paging.PageState
import app.paging.PagedDataLoader
import app.fenrilia.listeners.ClickDispatcher
import app.fenrilia.listeners.FullRoomPredicate
import app.fenrilia.listeners.HomeOrSearchClickAction
import app.fenrilia.listeners.PkSearchCloseListener
import app.share.ShareActionCallback
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.databinding.ActivityPkSearchRoomBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson

@Route(path = "/room/pk_create/search")
class PKSearchRoomActivity : BaseToolbarActivity() {


    var adapter: PKSearchRoomsAdapter? = null
    @JvmField var binding: ActivityPkSearchRoomBinding? = null
    var roomListState = PageState()
    var keywordState = PageState()
    val gson = Gson()
    val searchRequest = FullRoomPredicate()
    val roomParser = FullRoomParser()
    val searchResults = arrayListOf<FullRoomBean>()

    companion object{
        const val INITIAL_STATE = 0
    }


    override fun needsDefaultStatusBar(): Boolean {
        return false
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    override fun getToolbarColor(): Int {
        return R.color.white
    }

    override fun getTitleTextColor(): Int {
        return R.color.white
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_pk_search_room
    }

    override fun getViewBinding(): ViewBinding {
        binding =  ActivityPkSearchRoomBinding.inflate(layoutInflater)
        // The binding is stored before returning; if this has not run, every binding?. call in
        // initViews2 is skipped and the list gets no adapter.
        return binding!!
    }

    override fun initViews2() {
        binding?.apply {
            rvRoomList.setLayoutManager(LinearLayoutManager(this@PKSearchRoomActivity))
        }
        adapter = PKSearchRoomsAdapter(R.layout.item_search_pk_room, ArrayList())
        adapter?.apply {
            itemClickListener = ShareActionCallback(this@PKSearchRoomActivity, 1)
        }
        binding?.rvRoomList?.setAdapter(adapter)
        binding?.tvSearch?.setOnClickListener(HomeOrSearchClickAction(this, PKSearchRoomActivity.INITIAL_STATE))
        binding?.ivDelete?.setOnClickListener(ClickDispatcher(this, PKSearchRoomActivity.INITIAL_STATE))
        binding?.ivBack?.setOnClickListener(PkSearchCloseListener(this))
        // Starts once the activity reaches CREATED and is cancelled when it is destroyed.
        lifecycleScope.launchWhenCreated { FetchMyFollowRoomsCoroutine(this@PKSearchRoomActivity).fetch() }
    }

    /**
     * Inner so it can share the activity's Gson instance; a null or empty body yields null, and
     * malformed JSON throws JsonSyntaxException.
     */
    inner class FullRoomParser : PagedDataLoader.ResponseParser<FullRoomBean> {
        override fun parse(responseBody: String?): FullRoomBean? {
            return gson.fromJson(responseBody, FullRoomBean::class.java)
        }
    }
}
