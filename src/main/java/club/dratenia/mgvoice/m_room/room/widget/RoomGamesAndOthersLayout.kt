/*
 * Hosts a scrolling strip of room entries, plus a separate red packet entrance with its own
 * countdown. Each setter updates the shared data of one entry object (RoomPkItem, AchievementItem,
 * WheelGameState.INSTANCE and others), adds that object to gameList or removes it, and then calls
 * refreshList. refreshList merges giftPackList and gameList into allData and hands them to
 * roomsGamesView together with rightAdSortMap. Clicks from the strip come back through the
 * SlideClickListener methods, which forward them to onGameClickListener and mostly record a stat
 * event. The PK cancel subscription opened in init and the red packet timer are both released in
 * onDetachedFromWindow.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.room.ui2.DispatchRunnable
import app.room.ui2.ViewClickHandler
import app.room.ui.RoomDialogClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.AchievementInfo
import club.dratenia.mgvoice.core.model.ActivityCenterH5ActivityInfo
import club.dratenia.mgvoice.core.model.RedPacketInfo
import club.dratenia.mgvoice.core.model.RoomActivityTip
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.m_room.model.message.BurstcrystalPgUpdateMsg
import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel
import club.dratenia.mgvoice.m_room.room.minigame.widget.LuckyWheelContainer
import eventbus.EventBus
import app.binding2.ImagePipelineInitializer
import app.util3.buildUserKey
import app.util3.getPreferenceValue
import app.util3.putPreferenceValue
import app.room2.AchievementItem
import app.room2.ActivityTipItem
import app.room2.GamesFilterPredicate
import app.room2.GiftPackItem
import app.room2.GiftPackObserverRunnable
import app.room2.GoldEggItem
import app.room2.GoldWheelItem
import app.room2.OthersFilterPredicate
import app.room2.Prioritized
import app.room2.RoomCountdownTimer
import app.room2.RoomGamesScrollListener
import app.room2.RoomPkObserver
import app.room2.RoomPkItem
import app.room2.SlideClickListener
import app.room2.UnreadMessageItem
import storage.KeyValueStore
import io.reactivex.disposables.Disposable

class RoomGamesAndOthersLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0), SlideClickListener {
    var hostId: String? = null
    var roomId: String? = null
    /**
     * At most one timer is kept here: setRedPacketInfo cancels the old timer before starting
     * another, and hiding the entrance or detaching the view cancels and clears it.
     */
    @JvmField var redPacketCountdownTimer: RoomCountdownTimer? = null

    private val redPacketListEntrance: View?

    private val redPacketIcon: BaseImageView?

    private val redPacketCount: BaseCoreTextView?

    @JvmField val redPacketCountdown: TextView?
    @JvmField var roomsGamesView: RoomGamesAndOthersView
    @JvmField var roomGameRedDot: View? = null

    /**
     * Assigning a new map rebuilds the list right away, so the new ordering applies without
     * waiting for the next data change.
     */
    var rightAdSortMap: Map<String, Int>? = null
        set(value) {
            field = value
            refreshList()
        }

    var onGameClickListener: SlideClickListener? = null

    @JvmField var gameList = arrayListOf<Prioritized>()
    val giftPackList = arrayListOf<GiftPackItem>()
    var pkDispose: Disposable? = null
    /**
     * A reused buffer that refreshList clears and refills each time, instead of building a new
     * list.
     */
    val allData = arrayListOf<Prioritized>()

    init {
        LayoutInflater.from(context).inflate(R.layout.room_layout_room_games_ohters, this, true)
        redPacketListEntrance = findViewById(R.id.cl_redPacketListEntrance)
        redPacketIcon = findViewById(R.id.iv_redPacket)
        redPacketCount = findViewById(R.id.tv_redPacketCount)
        redPacketCountdown = findViewById(R.id.tv_redPacketCountdown)
        redPacketListEntrance?.setOnClickListener(RoomDialogClickListener(this, 2))
        roomsGamesView = findViewById(R.id.room_games_other)
        roomsGamesView.onSlideClickListener = this
        roomsGamesView.addOnScrollListener(RoomGamesScrollListener(this))
        roomGameRedDot = findViewById(R.id.games_or_others_more)
        roomGameRedDot?.setOnClickListener(
            ViewClickHandler(
                this,
                2
            )
        )
        // the cancel listener is itself the handle that is disposed on detach
        val pkCancelListener = RoomPkObserver(this)
        EventBus.observe("tag_room_pk_game_cancel", pkCancelListener)
        pkDispose = pkCancelListener
        // Posted rather than run directly, so GiftPackObserverRunnable runs later from the view's
        // queue, after the constructor has returned.
        post(GiftPackObserverRunnable(this))
    }

    /**
     * Forwards the click, then logs it; the isRed value is what gets reported as the icon
     * position.
     */
    override fun onMessageClick(isRed: Int, view: View?) {
        onGameClickListener?.onMessageClick(isRed, view)
        trackIconClick(isRed, "messageBt")
    }

    override fun onHeaderClick(view: View?) {
        onGameClickListener?.onHeaderClick(view)
    }


    override fun onAnniversaryGiftClick(view: View?, position: Int, flag: String?) {
        onGameClickListener?.onAnniversaryGiftClick(view, position, flag)
        // Position 4 is used as the anniversary gift tip id. The click stores the red dot flag and
        // clears that tip's status. setRoomActivityTips later reads the same flag, so the dot
        // stays off in later tip lists.
        if (position == 4) {
            KeyValueStore.getInstance("").putPreferenceValue(buildUserKey("key_room_anniversary_gift_red_dot"), true)
            hideTipById(position)
        }
    }

    override fun onMorraPkListClick(position: Int, view: View?) {
        // Rebuilds the list before forwarding the click.
        refreshList()
        onGameClickListener?.onMorraPkListClick(position, view)
        trackIconClick(position, "morraPkListBt")
    }


    override fun onSpinClick(view: View?, model: WheelGameModel?, position: Int) {
        onGameClickListener?.onSpinClick(view, model, position)
        trackIconClick(position, "spinBt")
    }

    override fun onFooterClick(view: View?) {
        onGameClickListener?.onFooterClick(view)
    }

    override fun onTagClick(view: View?, id: String?) {
        onGameClickListener?.onTagClick(view, id)
    }

    override fun onCrystalClick(view: View?, msg: BurstcrystalPgUpdateMsg, position: Int) {
        onGameClickListener?.onCrystalClick(view, msg, position)
        trackIconClick(position, "crystalBt")
    }

    override fun onRoomPkClick(view: View?, roomPK: RoomPK, position: Int) {
        // The PK entry is dropped as soon as it is tapped; updateRoomPk adds it back if a later
        // update still qualifies.
        gameList.remove(RoomPkItem)
        refreshList()
        onGameClickListener?.onRoomPkClick(view, roomPK, position)
        trackIconClick(position, "roomPk")
    }

    fun trackIconClick(position: Int, type: String) {
        // No event is sent unless both ids are set and non-blank. The position is sent 1-based, so
        // a tap on index 0 reports "1".
        if (hostId.isNullOrBlank() || roomId.isNullOrBlank()) return
        val tip = hashMapOf<String, Any>(
            "torririx_hostId_var" to hostId!!,
            "torririx_roomId_var" to roomId!!,
            "torririx_clickType_var" to type,
            "torririx_iconPosition_var" to (position + 1).toString()
        )
        SalamStatManager.getInstance().statEvent("torririx_clickIconArea", tip)
    }

    private fun hideTipById(tipId: Int) {
        // Matches by tip id, not by list index. When no tip has that id, nothing changes, but the
        // list is still rebuilt.
        val pos = gameList.indexOfFirst { (it as? ActivityTipItem)?.activityTip?.id == tipId }
        if (pos != -1) {
            (gameList[pos] as ActivityTipItem).activityTip.status = false
        }
        refreshList()
    }

    fun updateWheelGameEntry() {
        // Acts only once a counter exists. With a counter value of 0 and no wheel model, the entry
        // is removed; otherwise it is added once.
        val counter = WheelGameState.state
        if (counter != null) {
            if (counter.value <= 0 && WheelGameState.model == null) {
                gameList.remove(WheelGameState.INSTANCE)
            } else if (!gameList.contains(WheelGameState.INSTANCE)) {
                gameList.add(WheelGameState.INSTANCE)
            }
            refreshList()
        }
    }

    fun updateRoomPk(roomPK: RoomPK?) {
        // The PK is stored even when null, so the timeout check and onDetachedFromWindow see the
        // latest value.
        RoomPkItem.data = roomPK
        // Kept only while the PK can display on the float view or is matching; a PK that is
        // neither, or a null PK, removes the entry.
        if (roomPK == null || (!roomPK.canDisplayOnFloatView() && !roomPK.isInMatch())) {
            gameList.remove(RoomPkItem)
        } else {
            if (!gameList.contains(RoomPkItem)) {
                gameList.add(RoomPkItem)
            }
            if (roomPK.isInMatch()) {
                // On timeout, the entry is removed only if the currently stored PK is still
                // matching, so a timeout from an earlier PK does not remove an entry kept by a
                // newer non-matching update.
                roomPK.onWaitingListener = (object : RoomPK.OnWaitingListener {
                    override fun onWaitingTimeout() {
                        if (RoomPkItem.data?.isInMatch() == true) {
                            gameList.remove(RoomPkItem)
                            refreshList()
                        }
                    }
                })
            }
        }
        refreshList()
    }

    /**
     * Gift packs come before game entries in the merged list that is sorted by the map; the
     * dispatch runnable is posted on roomsGamesView 200 ms later.
     */
    fun refreshList() {
        allData.clear()
        allData.addAll(giftPackList)
        allData.addAll(gameList)
        roomsGamesView.submitSortedData(allData, rightAdSortMap)
        roomsGamesView.postDelayed(DispatchRunnable(this, 1), 200)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Closing the PK cancel subscription and clearing the waiting listener keeps both from
        // calling back into this layout after it is detached.
        pkDispose?.dispose()
        pkDispose = null
        RoomPkItem.data?.let {
            it.onWaitingListener = null
        }
        redPacketCountdownTimer?.cancel()
        redPacketCountdownTimer = null
    }

    fun setAchievementInfo(achievement: AchievementInfo?) {
        // The icon is trimmed first, so an icon of only spaces counts as missing and removes the
        // entry.
        val icon = achievement?.icon?.trim()
        if (achievement == null || icon.isNullOrEmpty()) {
            gameList.remove(AchievementItem)
        } else {
            AchievementItem.data = achievement
            if (!gameList.contains(AchievementItem)) {
                gameList.add(AchievementItem)
            }
        }
        refreshList()
    }

    fun setGoldWheelInfo(achievement: AchievementInfo?) {
        // Same rule as setAchievementInfo, applied to GoldWheelItem.
        val icon = achievement?.icon?.trim()
        if (achievement == null || icon.isNullOrEmpty()) {
            gameList.remove(GoldWheelItem)
        } else {
            GoldWheelItem.data = achievement
            if (!gameList.contains(GoldWheelItem)) {
                gameList.add(GoldWheelItem)
            }
        }
        refreshList()
    }

    fun setGoldenEggsInfo(achievement: ActivityCenterH5ActivityInfo?) {
        // Same rule again, applied to GoldEggItem with activity center info.
        val icon = achievement?.icon?.trim()
        if (achievement == null || icon.isNullOrEmpty()) {
            gameList.remove(GoldEggItem)
        } else {
            GoldEggItem.data = achievement
            if (!gameList.contains(GoldEggItem)) {
                gameList.add(GoldEggItem)
            }
        }
        refreshList()
    }

    fun setIMUnread(unreadCount: Int) {
        // The count is stored before the check, so a count of 0 is kept on UnreadMessageItem while
        // its entry is removed.
        UnreadMessageItem.count = unreadCount
        if (unreadCount <= 0) {
            gameList.remove(UnreadMessageItem)
        } else {
            if (!gameList.contains(UnreadMessageItem)) {
                gameList.add(UnreadMessageItem)
            }
        }
        refreshList()
    }

    fun setLuckyWheel(lucky: WheelGameModel?) {
        // The model is cleared when the game is switched off in LuckyWheelContainer, or when the
        // wheel has ended or closed.
        if (!LuckyWheelContainer.showGame || (lucky != null && lucky.isEnd()) || (lucky != null && lucky.isClosed())) {
            WheelGameState.model = null
        } else {
            WheelGameState.model = lucky
        }
        // Marks the state as not set from a count; setRoshamboCount sets it back to true.
        WheelGameState.initialized = false
        // Elvis binds before <=, so a missing counter counts as 0. With no model and no counter,
        // the entry is removed; a counter of 3 keeps it.
        if (WheelGameState.model == null && WheelGameState.state?.value ?: 0 <= 0) {
            gameList.remove(WheelGameState.INSTANCE)
        } else {
            if (!gameList.contains(WheelGameState.INSTANCE)) {
                gameList.add(WheelGameState.INSTANCE)
            }
        }
        refreshList()
    }

    fun setRedPacketInfo(redPacketInfo: RedPacketInfo?) {
        val redPacketListEntrance = redPacketListEntrance
        // A null info or a count of 0 hides the entrance and stops any running timer.
        if (redPacketInfo == null || redPacketInfo.count <= 0) {
            redPacketListEntrance?.visibility = View.GONE
            redPacketCountdownTimer?.cancel()
            redPacketCountdownTimer = null
        } else {
            redPacketListEntrance?.visibility = View.VISIBLE
            //set image
            val redPacketIcon = redPacketIcon
            if (redPacketIcon != null) {
                val request = ImagePipelineInitializer.createViewUrlRequest(redPacketIcon, redPacketInfo.icon)
                request.failureScaleType = ImageView.ScaleType.FIT_CENTER
                request.load()
            }

            //set count
            val redPacketCount = redPacketCount
            if (redPacketCount != null) {
                redPacketCount.text = redPacketInfo.count.toString()
            }

            // set timer
            val countdown = redPacketInfo.countdown
            // The previous timer is cancelled before any new one, so an old countdown does not
            // keep running next to the new one.
            redPacketCountdownTimer?.cancel()
            redPacketCountdownTimer = null
            // A countdown of 0 or less gets no timer, and the text is fixed at 00:00. Otherwise
            // the countdown is scaled by 1000, so 30 becomes 30000 for the timer.
            if (countdown <= 0) {
                redPacketCountdown?.text = "00:00"
            } else {
                redPacketCountdownTimer = RoomCountdownTimer(this, countdown * 1000)
                redPacketCountdownTimer?.start()
            }
        }
    }

    fun setRoomActivityTips(tips: List<RoomActivityTip>?) {
        // A null or empty list drops the entries matched by OthersFilterPredicate. A non-empty
        // list first drops those matched by GamesFilterPredicate, then appends one ActivityTipItem
        // per tip.
        if (tips.isNullOrEmpty()) {
            gameList.removeAll(OthersFilterPredicate())
        } else {
            tips.forEachIndexed { index, bean ->
                if (bean.id == 3) {
                    if (KeyValueStore.getInstance("").getPreferenceValue(
                            buildUserKey("key_open_limited_time_first_recharge_flag"),
                            false
                        )
                    ) {
                        tips[index].status = false
                    }
                }
                if (bean.id == 4) {
                    val showRedDot = !KeyValueStore.getInstance("").getPreferenceValue(
                        buildUserKey("key_room_anniversary_gift_red_dot"),
                        false
                    )
                    tips[index].status = showRedDot
                }
            }
            gameList.removeAll(GamesFilterPredicate())
            gameList.addAll(tips.map { ActivityTipItem(it) })
        }
        refreshList()
    }

    fun setSingleRoomActivityTips(tip: RoomActivityTip?) {
        // A null tip returns without rebuilding the list.
        tip ?: return
        val icon = tip.icon?.trim()
        // A blank icon leaves the list unchanged. A tip with a known id replaces its entry in
        // place, keeping its position, and a new id is appended.
        if (!icon.isNullOrEmpty()) {
            val pos = gameList.indexOfFirst { (it as? ActivityTipItem)?.activityTip?.id == tip.id }
            if (pos != -1) {
                gameList[pos] = ActivityTipItem(tip)
            } else {
                gameList.add(ActivityTipItem(tip))
            }
        }
        refreshList()
    }

    fun setRoshamboCount(count: Int) {
        // A positive count creates the counter if needed and updates it; 0 or less drops the
        // counter entirely.
        if (count > 0) {
            if (WheelGameState.state == null) {
                WheelGameState.state = WheelGameState.WheelGameCounter()
            }
            WheelGameState.state?.value = count
        } else {
            WheelGameState.state = null
        }
        // Unlike setLuckyWheel, this marks the state as initialized.
        WheelGameState.initialized = true
        // The entry stays while either a wheel model or a positive count exists; for example,
        // count 2 with no model keeps it.
        if (WheelGameState.model == null && count <= 0) {
            gameList.remove(WheelGameState.INSTANCE)
        } else {
            if (!gameList.contains(WheelGameState.INSTANCE)) {
                gameList.add(WheelGameState.INSTANCE)
            }
        }
        refreshList()
    }

    companion object {
        private const val DEFAULT_TYPE = 0
    }
}
