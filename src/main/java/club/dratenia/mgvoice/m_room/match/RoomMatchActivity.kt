/*
 * Runs the room-matching screen: a two-column grid of game categories, a match animation view, and
 * the logic that requests a matched room and opens it. Helper listeners and request functions act
 * on this activity's public fields and methods; the activity also serves as their
 * MatchStateListener. These helpers include RoomMatchItemClickListener, requestGameConfig,
 * requestMatchRoom and the posted runnables. matchState, matchStep, stopStep, failCount and
 * matchStarted together track one match attempt. resetMatch returns all of them to their starting
 * values. The last selected category index is stored in KeyValueStore when a match begins and read
 * back when the views are set up.
 */
package club.dratenia.mgvoice.m_room.match

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.about.handlers.RouteHelper
import app.common.BaseActivity
import app.match.animation.MatchStateListener
import app.match.animation.RippleResetRunnable
import app.room.callbacks.DeferredViewAction
import app.room.callbacks.DelayedActionRunnable
import app.room.callbacks.RoomClickListener
import app.room.match.requestGameConfig
import app.room.match.requestMatchRoom
import app.room.match.RoomBackgroundLoader
import app.room.match.RoomMatchItemClickListener
import app.room.match.RoomMatchRefreshCallback
import app.room.match.TodoMatchItem
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.databinding.ActivityRoomMatchBinding
import club.dratenia.mgvoice.m_room.model.GameTopicCategoryInfo
import club.dratenia.mgvoice.m_room.model.RoomMatchResultModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.viewbinding.ViewBinding
import storage.KeyValueStore

/**
 * Reached through the "/room/match" route; gameType and from are filled from the route's
 * "game_type" and "from" arguments.
 */
@Route(extras = 1, path = "/room/match")
class RoomMatchActivity : BaseActivity(), MatchStateListener {
    /**
     * 游戏类型
     */
    @JvmField
    @Autowired(name = "game_type")
    var gameType: String = ""

    /**
     * The default is null, so the click/slide start labels and the in-match back reset apply only
     * when this is null.
     */
    @JvmField
    @Autowired(name = "from")
    var from: String? = null
    /**
     * Set in getViewBinding; every view access below goes through safe calls, so nothing happens
     * while it is null.
     */
    @JvmField var binding: ActivityRoomMatchBinding? = null
    override fun needsDefaultStatusBar() = false

    override fun isMainActivity() = true

    override fun getLayoutId2() = R.layout.activity_room_match
    override fun getViewBinding(): ViewBinding? {
        binding = ActivityRoomMatchBinding.inflate(layoutInflater)
        return binding
    }

    override fun initViews2() {
        val statusBar = getStatusBar()
        statusBar.statusBarColor(R.color.transparent)
        statusBar.statusBarStyle(0f, false)
        statusBar.apply()
        binding?.ivMatchRoomClose?.setOnClickListener(RoomClickListener(this, 1))

        // Restores the index saved in onBeginMatch, or -1 when nothing has been stored.
        selectedIndex = KeyValueStore.getInstance("")
            .getInt(-1, "key_game_room_match_select_index")
        binding?.rcGameSelect?.layoutManager = GridLayoutManager(this, 2)
        setupPage()
    }

    val gameTopics = ArrayList<GameTopicCategoryInfo>()
    private var gameTypeAdapter: GameTypeAdapter? = null

    /**
     * 0 ： 初始状态
     * 1 ： 游戏匹配状态
     * */
    private var matchState = 0
    @JvmField var failCount = 0
    @JvmField var matchStarted = 0
    /**
     * The adapter wraps gameTopics itself, so filling that list and notifying the adapter shows
     * the categories.
     */
    private fun setupPage() {
        val adapter = GameTypeAdapter(R.layout.item_game_select_view, gameTopics)
        gameTypeAdapter = adapter
        binding?.rcGameSelect?.adapter = adapter
        gameTypeAdapter?.onItemClickListener = RoomMatchItemClickListener(this)
        // The config request runs in the activity's lifecycle scope and is cancelled with it.
        lifecycleScope.launchWhenCreated { requestGameConfig(this@RoomMatchActivity) }
        binding?.roomBackground?.post(
            DelayedActionRunnable(this, 1)
        )
        binding?.rootRoomMatch?.onSlideListener = RoomMatchRefreshCallback(this)
    }

    /**
     * 当前选中的游戏下标
     */
    var selectedIndex = DEFAULT_INDEX
    /**
     * Clears the old selection flag before setting the new one, e.g. selectedIndex 0 and position
     * 3 unmark topic 0, mark topic 3 and set selectedIndex to 3.
     */
    fun selectGame(position: Int, reStartMatch: Boolean) {
        gameTopics[selectedIndex].isSelected = false
        gameTopics[position].isSelected = true
        selectedIndex = position
        gameTypeAdapter?.notifyDataSetChanged()
        binding?.roomBackground?.post(
            RoomBackgroundLoader(
                gameTopics[position],
                this@RoomMatchActivity
            )
        )
        if (reStartMatch) {
            binding?.roomMatchView?.startMatch()
        }
    }

    /**
     * 是否通过点击按钮开始匹配
     */
    @JvmField var fromButton = false
    var matchResult: RoomMatchResultModel? = null

    /**
     * Switches to match state and replaces the grid with "#" plus the topic's matchTitle. Without
     * a matchTitle, the connecting string formatted with the topic's title is used.
     */
    fun showSelectedGameTitle() {
        matchState = 1
        binding?.rcGameSelect?.visibility = View.INVISIBLE
        binding?.tvCurrentSelectedGame?.visibility = View.VISIBLE
        binding?.tvCurrentSelectedGame?.text = "#${gameTopics[selectedIndex].matchTitle
            ?: getString(R.string.game_match_connecting).format(gameTopics[selectedIndex].title)}"
    }

    /**
     * Returns every match counter and the match view's animation state to their starting values.
     */
    fun resetMatch() {
        matchState = 0
        matchStep = 0
        stopStep = -1
        failCount = 0
        matchStarted = 0
        binding?.rcGameSelect?.visibility = View.VISIBLE
        binding?.tvCurrentSelectedGame?.visibility = View.GONE
        binding?.roomMatchView?.apply {
            heartbeatView?.apply {
                progress = 0f
                cancelAnimation()
            }
            matchView?.setStatus(0)
            post(RippleResetRunnable(this))
            guideStarted = false
            matchFinished = false
        }
    }

    /**
     * matchStep counts onItemClick calls in the current attempt; stopStep is the step at which
     * onItemClick reports true, and stays -1 while no stop step is known.
     */
    var matchStep = 0
    val seatSlots = ArrayList<TodoMatchItem>()
    val matchedUsers = ArrayList<User>()
    var stopStep = -1

    override fun onMatchStart() {
    }

    override fun onMatchSuccess() {

    }

    override fun onMatchCancel() {
        // 进入匹配到的房间并上报统计
        matchResult.apply {
            this?.matchRoom?.apply {
                val matchName = gameTopics[selectedIndex].gameType
                RouteHelper.buildPostcard("/room/room")
                    .withString("room_id", this.id)
                    .withString("from", matchName)
                    .withTransition(0, 0)
                    .navigation(this@RoomMatchActivity)
                val map = HashMap<String, Any>()
                map["torririx_roomId_var"] = id.orEmpty()
                map["torririx_hostId_var"] = creator_id.orEmpty()
                map["torririx_gameName_var"] = matchName.orEmpty()
                // Falls back to 0 when there is no result or the count is missing.
                map["torririx_upMicNum_var"] = matchResult?.matcmikeUserTotalhRoom ?: 0
                SalamStatManager.getInstance().statEvent("torririx_matchGameRoomSuccess", map)
                // The deferred view action runs one second after navigating.
                binding?.roomMatchView?.postDelayed(
                    DeferredViewAction(this@RoomMatchActivity, 1),
                    1000
                )
            }
        }
    }

    override fun onItemClick(position: Int): Boolean {
        //是否已经放到尽头了, 所有座位都放满了
        // 且自己还在放置
        if (matchedUsers.size > 8 && matchStep >= 5) {
            seatSlots[(matchStep + 3) % seatSlots.size].apply {
                this.user = matchedUsers[(matchStep + 3) % matchedUsers.size]
                bindUser()
            }
        }
        matchStep++
        if (stopStep == -1) {
            // Running through every slot with no stop step ends the attempt.
            if (matchStep >= seatSlots.size) {
                resetMatch()
                return false
            }
            if (matchStarted == -1) {
                // After more than 3 failures the attempt is abandoned instead of requested again.
                if (failCount > 3) {
                    resetMatch()
                    return false
                }
                matchStarted = 1
                lifecycleScope.launchWhenCreated { requestMatchRoom(this@RoomMatchActivity) }
            }
        }
        // Returns true only on the call where the step count reaches stopStep.
        return stopStep == matchStep
    }

    override fun onBeginMatch() {
        showSelectedGameTitle()
        KeyValueStore.getInstance("")
            .putInt("key_game_room_match_select_index", selectedIndex)
        matchStarted = 1
        lifecycleScope.launchWhenCreated { requestMatchRoom(this@RoomMatchActivity) }
        // An explicit from value overrides both start labels.
        val fromPage = from ?: if (fromButton) {
            "matchPageClickBt"
        } else {
            "matchPageSlide"
        }
        SalamStatManager.getInstance().statEvent(
            "torririx_beginMatchGameRoom",
            HashMap<String, Any>().apply {
                this["torririx_gameName_var"] = gameTopics[selectedIndex].gameType.orEmpty()
                this["torririx_startWay_var"] = fromPage
            })
        // Cleared after reporting, so a later start counts as a slide unless the flag is set
        // again.
        fromButton = false
    }

    override fun onBackPressed() {
        // Opened without a from value and in match state, back cancels the match and stays on the
        // page instead of closing it.
        if (matchState == 1 && from == null) {
            resetMatch()
        } else try {
            super.onBackPressed()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Initial selectedIndex before initViews2 replaces it with the stored value.
         */
        const val DEFAULT_INDEX = 0
    }
}
