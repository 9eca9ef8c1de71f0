/*
 * Shows one game type's games in a paged, swipe-refreshable list, and turns a tapped entry into
 * room navigation after asking the server whether that game is still running. The game type is
 * read from the fragment arguments set by newInstance, and it drives the loader query, the
 * empty-state title and guide button, the page name and the stat labels. RecommendRooms data
 * handed in through bindExtra supplies the rooms the empty-state guide opens and an optional empty
 * text for room PK. On click a stat event is sent first, then the item either opens its room or is
 * dropped from the list with a toast.
 */
package club.dratenia.mgvoice.m_room.explore

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.core.page.BaseSwipeRefreshPageFragment
import app.chat.view.isRtlLocale
import app.common.resource.ResourceHelper as ResourceUtils
import app.common.withHttpContext
import app.game.h5.StoreStatParams.boolToYesNo as toAlphaString
import app.paging.PagedDataLoader
import app.room.api.checkGameStatus
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.m_room.R
import club.dratenia.mgvoice.m_room.model.RecommendRooms
import club.dratenia.mgvoice.m_room.model.SquareGameStatus
import club.dratenia.mgvoice.m_room.room.minigame.model.BaseGameBean

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter

import kotlinx.coroutines.launch
import org.parceler.Parcels

class TabGameListFragment : BaseSwipeRefreshPageFragment<BaseGameBean>() {

    /**
     * Read once from the arguments without locking; a missing "game_type" argument yields "all",
     * which also selects the generic texts and page name.
     */
    val gameType: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("game_type") ?: "all"
    }

    /**
     * Stays null until bindExtra receives a RecommendRooms; every read below tolerates null,
     * falling back to default empty texts and to the no-created-room branch of the guide.
     */
    private var extra: RecommendRooms? = null

    fun getPageId() = getPageName()

    override fun getLayoutId() = R.layout.fragment_tab_explore_room

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(context)

    override fun createAdapter(): BaseQuickAdapter<Any, *> {
        return TabGameListAdapter(ArrayList())
    }

    /**
     * Pages of 30 from "/v2/explore/list", filtered by game_type; gameType is resolved here, so
     * the arguments must already be set, as newInstance does.
     */
    override fun createPresenter(): PagedDataLoader<BaseGameBean> {
        val request = PagedDataLoader(
            this, "/v2/explore/list",
            BaseGameBean::class.java
        )
        request.params.pageSize = 30
        request.query = hashMapOf("game_type" to gameType)
        return request
    }

    override fun getExtraType(): Class<*> = RecommendRooms::class.java

    /**
     * Any other object type is ignored and leaves the previous extra in place.
     */
    override fun bindExtra(extraObj: Any) {
        if (extraObj is RecommendRooms) {
            extra = extraObj
        }
    }

    /**
     * Sets the empty title before handing the data to the base class. For "lucky_wheel", a known
     * userCreatedRoomId switches the text to the generic one, while a null id keeps the lucky
     * wheel wording; unknown types such as "roshambo_pk" use the generic text.
     */
    override fun showData(data: List<BaseGameBean>, isRefresh: Boolean) {
        emptyView?.setTitleText(
            when (gameType) {
                "room_pk" -> {
                    if (TextUtils.isEmpty(extra?.roomPKEmptyDesc)) {
                        resources.getString(R.string.empty_game_list_room_pk)
                    } else {
                        // The non-null assertion cannot fail here, because TextUtils.isEmpty is
                        // true for null, so reaching this branch means the description is non-null
                        // and non-empty.
                        extra?.roomPKEmptyDesc!!
                    }
                }
                "burst_crystal" -> {
                    resources.getString(R.string.empty_game_list_burst_crystal)
                }
                "lucky_wheel" -> {
                    resources.getString(
                        if (extra?.userCreatedRoomId == null) {
                            R.string.empty_game_list_luck_wheel
                        } else {
                            R.string.empty_game_list_all
                        }
                    )
                }
                else -> {
                    resources.getString(R.string.empty_game_list_all)
                }
            }
        )
        (emptyView as? EmptyView)?.findViewById<View>(R.id.empty_view_retry)?.setBackgroundResource(
            if (isRtlLocale()) {
                // Right-to-left locales get a separate background drawable for the retry button.
                R.drawable.bg_empty_guide_go_ar
            } else {
                R.drawable.bg_empty_guide_go
            }
        )
        super.showData(data, isRefresh)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        emptyView?.setImageRes(R.drawable.ic_empty_view_game)
        // Only these three types get a guide action; for the rest the guide button has no listener
        // set here.
        if (gameType == "all" || gameType == "roshambo_pk" || gameType == "lucky_wheel") {
            emptyView?.setGuideClickListener(object : EmptyView.GuideClickListener {
                override fun onGuideClicked(v: View?) {
                    // No created room: "lucky_wheel" opens the home "room" tab on its "mine" page,
                    // other types open the recommended room with the create-game flag, or do
                    // nothing if there is no recommended id. With a created room, every type opens
                    // that room.
                    if (extra?.userCreatedRoomId == null) {
                        if (gameType == "lucky_wheel") {
                            ARouter.getInstance().build("/home/tab")
                                .withString("tab", "room")
                                .withString("page", "mine")
                                .navigation()
                            return
                        }
                        // 需要用户先创建房间
                        extra?.recommendRoomId?.let {
                            ARouter.getInstance().build("/room/room")
                                .withString("room_id", it)
                                .withString("from", "gameSquare")
                                .withBoolean("game_square_guide_to_create_game", true)
                                .navigation()
                        }
                    } else {
                        ARouter.getInstance().build("/room/room")
                            .withString("room_id", extra?.userCreatedRoomId)
                            .withString("from", "gameSquare")
                            .withBoolean("game_square_guide_to_create_game", true)
                            .navigation()
                    }
                }
            })
        }
        // Adds only a bottom gap of qb_px_10 under each item; the other sides stay at zero.
        requireView().findViewById<RefreshRecyclerView>(R.id.refresh_layout).recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = 0
                outRect.right = 0
                outRect.top = 0
                outRect.bottom = resources.getDimensionPixelOffset(R.dimen.qb_px_10)
            }
        })
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<Any, *>,
        view: View,
        position: Int
    ) {
        // Rows that are not BaseGameBean are ignored.
        val item = adapter.data[position] as? BaseGameBean ?: return
        lifecycleScope.launch {
            // Items without a room id produce no request, no stat and no navigation.
            val roomId = item.roomId ?: return@launch
            val gameType = item.gameType
            val gameId = item.gameId
            // A failed or null status is treated the same as an ended game in both the stat and
            // the branch below.
            val status: SquareGameStatus? = withHttpContext { checkGameStatus(gameType, gameId, roomId) }

            val pageName = getPageName()
            // Stat labels differ from the page names; for example "roshambo_pk" reports "morraPk",
            // and any unlisted type reports "unknown".
            val gameName = when (gameType) {
                "burst_crystal" -> "crystal"
                "lucky_wheel" -> "spin"
                "roshambo_pk" -> "morraPk"
                "all" -> "all"
                "room_pk" -> "roomPK"
                else -> "unknown"
            }
            // The end flag is the negation of the status, so a true status reports the game as not
            // ended.
            SalamStatManager.getInstance().statEvent(
                "torririx_gameSquareClickGame", hashMapOf(
                    "torririx_pageName_var" to pageName,
                    "torririx_gameName_var" to gameName,
                    "torririx_gameIsEnd_var" to toAlphaString(!(status?.status == true))
                )
            )
            // The room id comes from the type-specific info object; for "all" or any unlisted type
            // no room_id is put, and the whole item is still wrapped and passed along.
            if (status?.status == true) {
                ARouter.getInstance().build("/room/room").also { postcard ->
                    when (gameType) {
                        "burst_crystal" -> {
                            postcard.withString("room_id", item.burstCrystalInfo?.getRoomId())
                        }
                        "lucky_wheel" -> {
                            postcard.withString("room_id", item.luckyWheelInfo?.getRoomId())
                        }
                        "roshambo_pk" -> {
                            postcard.withString("room_id", item.roshamboInfo?.roomId)
                        }
                        "room_pk" -> {
                            postcard.withString("room_id", item.roomId)
                        }
                    }
                }
                    .withParcelable("game_square_info", Parcels.wrap(item))
                    .withString("from", "gameSquare")
                    .navigation()
            } else {
                // The click is handled after a suspending status request, so the clicked item is
                // looked up again in the current list before removing.
                val index = adapter.data.indexOfFirst { it === item }
                // A negative index means the list changed while the request ran, for example after
                // a refresh, so nothing is removed.
                if (index >= 0) {
                    adapter.data.removeAt(index)
                    // Redraws the whole list after removing one entry.
                    adapter.notifyDataSetChanged()
                }
                // The failure toast is shown whether or not the item was still in the list.
                ToastUtils.showShort(ResourceUtils.getString(R.string.join_game_failed))
            }
        }
    }

    fun isLazyLoad() = true

    /**
     * Also returned by getPageId and sent as the page name in the click stat; unlisted types give
     * "unknown".
     */
    override fun getPageName() = when (gameType) {
        "all" -> "gameSquareAllPage"
        "roshambo_pk" -> "gameSquareMorraPkPage"
        "burst_crystal" -> "gameSquareCrystalPage"
        "room_pk" -> "gameSquareRoomPkPage"
        "lucky_wheel" -> "gameSquareSpinPage"
        else -> "unknown"
    }

    companion object {
        /**
         * Stores the type under "game_type", the key gameType reads; a fragment built without this
         * bundle lists "all".
         */
        fun newInstance(gameType: String): TabGameListFragment {
            val fragment = TabGameListFragment()
            val bundle = Bundle()
            bundle.putString("game_type", gameType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
