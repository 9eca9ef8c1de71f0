package club.dratenia.mgvoice.m_room.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.message.IMUnreadView
import club.dratenia.mgvoice.core.widget.AutoPauseLottieView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.gfitpack.GiftPackCountDownCard
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel
import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKMiniView
import com.chad.library.adapter.base.BaseViewHolder
import userhome.PageSourceSupplier
import decoration.DividerDecoration
import com.blankj.utilcode.util.SizeUtils
import app.image.DpConverter as DensityUtils
import eventbus.EventBus
import eventbus.EventListener
import app.util3.FestivalCrystalManager
import app.binding2.ImagePipelineInitializer as ImageLoader
import app.common.formatFloorTwoDecimals
import app.common.resource.ResourceHelper
import app.chat.helper.loadRoomCoverBordered
import app.room2.AchievementItem
import app.room2.ActivityTipItem
import app.room2.BurstCrystalItem
import app.room2.ExplodeRotateTask
import app.room2.GiftPackItem
import app.room2.GoldEggItem
import app.room2.GoldWheelItem
import app.room2.Prioritized
import app.room2.RoomPkItem
import app.room2.SlideClickListener
import app.room2.UnreadMessageItem
import com.blankj.utilcode.util.ScreenUtils
import app.chat.view.setGone
import app.chat.view.showView

/**
 * Vertical side list of room entries (games, unread messages, crystal, PK and so on), ordered by
 * priority and redrawn when the crystal festival changes.
 */
class RoomGamesAndOthersView constructor(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs, DEFAULT_FLAG) {

    private val mAdapter: RoomGamesAndOthersAdapter by lazy {
        // The supplier's adapter hands the entries' taps to onSlideClickListener
        PageSourceSupplier(this, 1).invoke() as RoomGamesAndOthersAdapter
    }

    @JvmField var onSlideClickListener: SlideClickListener? = null

    init {
        // 6dp gap between rows.
        addItemDecoration(DividerDecoration(context, VERTICAL, SizeUtils.dp2px(6f)))
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = LinearLayoutManager(context)
        adapter = mAdapter
        // Only a LifecycleOwner context gets the festival refresh. Other hosts never redraw on
        // "tag_crystal_festival_changed".
        if (context is LifecycleOwner) {
            EventBus.instance.observe(
                    context,
                    "tag_crystal_festival_changed",
                    RefreshObserver(this)
            )
        }
    }

    /**
     * Sorts into a new list with a stable ascending sort, so a lower value shows higher up. A null
     * map falls back to each item's own priority. If sorting throws, the adapter keeps the list it
     * already had.
     */
    fun submitSortedData(dataList: ArrayList<Prioritized>, map: Map<String, Int>?) {
        try {
            mAdapter.setNewData(dataList.sortedWith(ItemPriorityComparator(map)))
        } catch (e: Exception) {
            // a failed sort keeps the current data
        }
    }

    /**
     * Null items sort last because they get Int.MAX_VALUE. Map keys override the item priority
     * only for the entries listed below.
     */
    private class ItemPriorityComparator(private val priorityMap: Map<String, Int>?) : Comparator<Prioritized?> {
        override fun compare(left: Prioritized?, right: Prioritized?): Int {
            return compareValues(priorityOf(left), priorityOf(right))
        }

        private fun priorityOf(item: Prioritized?): Int = when (item) {
            null -> Int.MAX_VALUE
            // Bare names are matched by equality against that object; "is" branches match any
            // instance of the class.
            BurstCrystalItem -> priorityMap?.get("crystal") ?: item.priority
            UnreadMessageItem -> priorityMap?.get("msg") ?: item.priority
            RoomPkItem -> priorityMap?.get("room_pk") ?: item.priority
            WheelGameState.INSTANCE -> priorityMap?.get("rock_game") ?: item.priority
            is GiftPackItem -> priorityMap?.get("gift_pack") ?: 0
            GoldWheelItem -> priorityMap?.get("gold_wheel") ?: item.priority
            GoldEggItem -> priorityMap?.get("gold_egg") ?: item.priority
            AchievementItem -> priorityMap?.get("desert") ?: item.priority
            is ActivityTipItem -> item.activityTip.priority
            else -> {
                item.priority
            }
        }
    }

    inner class RoomGamesAndOthersAdapter(list: ArrayList<Any>) : BaseTorririxQuickAdapter<Any, BaseViewHolder>(list) {
        init {
            // These codes must be the ones MessageTypeDelegate returns for each item. -1 maps to
            // an empty layout.
            multiTypeDelegate = MessageTypeDelegate()
            multiTypeDelegate.run {
                registerItemType(1, R.layout.room_slide_message)
                registerItemType(100, R.layout.room_slide_mini_games_banner)
                registerItemType(4, R.layout.room_slide_burst_crystal)
                registerItemType(102, R.layout.room_slide_room_pk)
                registerItemType(Int.MAX_VALUE, R.layout.room_layout_gift_pack_room_container)
                registerItemType(103, R.layout.room_slide_achievement)
                registerItemType(104, R.layout.room_slide_gold_wheel)
                registerItemType(105, R.layout.room_slide_golden_eggs)
                registerItemType(106, R.layout.room_slide_activity_tip)
                registerItemType(-1, R.layout.empty_view)
            }
        }

        override fun convert(helper: BaseViewHolder, item: Any?) {
            when (item) {
                is WheelGameState -> {
                    (helper.getView<RoomMiniGamesBanner>(R.id.mini_game_banner))?.run {
                        bindGames(item)
                        layoutParams.run {
                            // The banner is 45dp with no wheel model and 68dp with one.
                            height = DensityUtils.dp2px(
                                if (WheelGameState.model == null) 45f
                                else 68f
                            )
                            // Assigning layoutParams again requests a layout. Changing the height
                            // in place alone would not.
                            layoutParams = this
                        }
                        setOnGamesItemClickListener(GamesItemClickListener(this@RoomGamesAndOthersView))
                    }
                }
                is UnreadMessageItem -> helper.getView<IMUnreadView>(R.id.iv_room_unread).unreadView?.run {
                    // Counts above 99 are capped in the label, e.g. 150 shows "99+".
                    text = if (UnreadMessageItem.count > 99) "99+" else UnreadMessageItem.count.toString()
                }
                is BurstCrystalItem -> helper.getView<ExplodeCrystalIconView>(R.id.burst_crystal_view).run crystalView@{
                    val resultStatus = BurstCrystalItem.data
                    val cryState = iconView
                    if (resultStatus != null) {
                        val content = resultStatus.content
                        content?.run {
                            var ratio = 0.0
                            // A zero total leaves the ratio at 0 instead of dividing by zero. For
                            // example, progress 30 of 120 gives 0.25.
                            if (total != 0) {
                                ratio = (progress ?: 0) * 1.0 / (total ?: 1)
                            }
                            progressView?.progress = ratio
                            // Posted so the rotation runs after the current layout pass on the
                            // view's thread.
                            cryState?.post(ExplodeRotateTask(this@crystalView, ratio))
                            cryState?.setImageResource(FestivalCrystalManager.getCrystalStepIcon(this.currentLv))
                        }
                    }
                }
                is RoomPkItem -> helper.getView<RoomPKMiniView>(R.id.room_mini).run {
                    val pkMini = RoomPkItem.data
                    ivRoom1?.run {
                        loadRoomCoverBordered(this, pkMini?.getThisRoom()?.icon ?: "", true)
                    }
                    ivRoom2?.run {
                        loadRoomCoverBordered(this, pkMini?.getOtherRoom()?.icon ?: "", false)
                    }
                    // A missing or non-numeric coin string counts as 0.0 before formatting.
                    val otherCoin = (pkMini?.getOtherProgress()?.pkCoin?.toDoubleOrNull() ?: 0.0).formatFloorTwoDecimals()
                    val opponentProgress = pkMini?.run {
                        // Until matched, the opponent slot shows the waiting text. With no PK data
                        // it shows the formatted 0.
                        if (!isMatched()) ResourceHelper.getString(R.string.waiting) else otherCoin
                    } ?: otherCoin
                    tvRoom1?.text = (pkMini?.getMineProgress()?.pkCoin?.toDoubleOrNull()
                            ?: 0.0).formatFloorTwoDecimals()
                    tvRoom2?.text = opponentProgress
                }
                is GiftPackItem -> helper.getView<GiftPackCountDownCard>(R.id.gift_pack_card)?.run {
                    item.giftPack?.let { this.bind(it) }
                }
                // Achievement and gold wheel share view ids. When their data is null nothing is
                // rebound.
                AchievementItem, GoldWheelItem -> {
                    when (val data = when (item) {
                        AchievementItem -> AchievementItem.data
                        GoldWheelItem -> GoldWheelItem.data
                        else -> null
                    }) {
                        null -> {
                        }
                        else -> {
                            helper.getView<BaseImageView>(R.id.ic_achievement)?.run {
                                val request = ImageLoader.createViewUrlRequest(this, data.icon ?: "")
                                request.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                request.load()
                            }
                            helper.getView<View>(R.id.iv_tips)?.run {
                                // Only status 1 shows the tip marker; any other value hides it.
                                if (data.status == 1)
                                    this.showView()
                                else
                                    this.setGone()
                            }
                        }
                    }
                }
                is GoldEggItem -> {
                    when (val data = GoldEggItem.data) {
                        null -> {
                        }
                        else -> {
                            helper.getView<BaseImageView>(R.id.ic_eggs)?.run {
                                val request = ImageLoader.createViewUrlRequest(this, data.icon ?: "")
                                request.scaleType = ImageView.ScaleType.CENTER_INSIDE
                                request.load()
                            }
                            helper.getView<View>(R.id.iv_tips)?.run {
                                if (data.status == 1)
                                    this.showView()
                                else
                                    this.setGone()
                            }
                        }
                    }
                }
                is ActivityTipItem -> {
                    val activity = item.activityTip
                    val icon = activity.icon ?: ""
                    val imageActivity = helper.getView<BaseImageView>(R.id.ic_activity)
                    val lottieView = helper.getView<AutoPauseLottieView>(R.id.lottie_activity)
                    // Icons whose URL contains ".zip" play as a Lottie animation. The image stays
                    // INVISIBLE so it keeps its space.
                    if (icon.contains(".zip")) {
                        imageActivity?.visibility = View.INVISIBLE
                        lottieView?.visibility = View.VISIBLE
                        lottieView?.setAnimationFromUrl(icon)
                    } else {
                        imageActivity?.visibility = View.VISIBLE
                        lottieView?.visibility = View.GONE
                        imageActivity?.let {
                            val request = ImageLoader.createViewUrlRequest(it, icon)
                            request.scaleType = ImageView.ScaleType.CENTER_INSIDE
                            request.load()
                        }
                    }
                    helper.getView<View>(R.id.iv_tips)?.run {
                        // A null or false status hides the marker.
                        if (activity.status == true)
                            this.showView()
                        else
                            this.setGone()
                    }

                }
            }
        }
    }

    /**
     * Rebinds every row, so icons drawn from FestivalCrystalManager pick up the new stage.
     */
    private class RefreshObserver(private val owner: RoomGamesAndOthersView) : EventListener<Any>() {

        override fun onEvent(data: Any) {
            owner.adapter?.notifyDataSetChanged()
        }
    }

    private class GamesItemClickListener(private val owner: RoomGamesAndOthersView) : RoomMiniGamesBanner.OnGamesItemClickListener {

        override fun onGameItemClick(view: View, item: Any, position: Int) {
            // Counter entries go to onMiniGameClick, wheel models to onWheelGameClick, and
            // anything else is ignored.
            if (item is WheelGameState.WheelGameCounter) {
                owner.onSlideClickListener?.onMorraPkListClick(position, view)
            } else {
                if (item is WheelGameModel) {
                    owner.onSlideClickListener?.onSpinClick(view, item, position)
                }
            }
        }
    }

    companion object {
        /**
         * Passed as defStyleAttr, so no default style attribute is applied.
         */
        const val DEFAULT_FLAG: Int = 0
    }
}
