/*
 * Runs the game tab of the discover page: it wires up the level-rights header, the daily-task
 * entries, the game grids and a rotating strip of recent winners, and it draws the player's level
 * progress bar. onResume starts the controller animation and launches coroutines that load level
 * info, the hot game list and the winners feed. onPause and onDestroyView stop the animation and
 * clear every pending winnerHandler message. fetchGameRecentWinners fills bannerAdapter and the
 * pendingWinners queue, while winnerHandler polls the feed every 30 seconds and moves one winner
 * to the front every 3 seconds. updateLevelProgress reads levelInfoList by level index and runs
 * again whenever the daily tasks dialog closes.
 */
package club.dratenia.mgvoice.m_discover.game

import android.graphics.Typeface
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.ResumeLazyFragment
import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager
import club.dratenia.mgvoice.core.model.game.H5GameModel
import club.dratenia.mgvoice.m_discover.databinding.FragmentGameBinding
import club.dratenia.mgvoice.m_discover.model.DiscoverGameLevelInfo
import club.dratenia.mgvoice.m_discover.model.GameRecentWinners
import club.dratenia.mgvoice.m_discover.model.RecentWinners
import com.chad.library.adapter.base.BaseQuickAdapter
import app.chat.view.formatCompactCountPrecise
import app.discover.gameui.HorizontalSpaceDecoration
import app.discover.gameui.gameH5AuthCodeCoroutine
import app.discover.gameui.GameBannerAdapterFactory
import app.discover.gameui.GameRightPresentHandler
import app.discover.gameui.GameTabSelectCallback
import app.discover.gameui.RoomRankClickListener
import app.discover.gameui.reqHotGameList
import app.discover.gameui.reqUserGameLevelInfo
import app.game.api.getGameRecentWinners
import app.common.withHttpResultContext
import kotlin.math.roundToInt
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ScreenUtils
import app.net.TraceReporter

class GameFragment : ResumeLazyFragment() {

    /**
     * Level passed to updateLevelProgress when the daily tasks dialog is dismissed. A shown level
     * lower than this one displays the "achieved" text instead of the points still needed.
     */
    var currentLevel = 0
    @JvmField var binding: FragmentGameBinding? = null

    @JvmField
    var scrollOffset = 0

    /**
     * Indexed directly by level number in updateLevelProgress, so entry 0 holds the data for level
     * 0.
     */
    @JvmField val levelInfoList = mutableListOf<DiscoverGameLevelInfo>()

    //倒计时
    var countDownTimer: CountDownTimer? = null
    var gameEventAdapter: GameEventAdapter? = null
    var hotGameAdapter: HotGameAdapter? = null
    var pageTitle: String = ""

    private val bannerAdapter by lazy {
        GameBannerAdapterFactory(this)() as GameBannerAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_game
    }

    override fun getPageName(): String {
        return ""
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        // The binding is kept in a field, and every other method reads it null-safely through
        // binding?.
        binding = FragmentGameBinding.inflate(inflater, parent, false)
        return binding!!
    }

    override fun onLazyLoad() {

    }


    override fun initViews(rootView: View) {
        binding?.gameController?.setOnClickListener {
            showDailyTasksDialog()
        }
        binding?.gameLevelRights?.onSelectedLevelCallback = { level ->
            GameTabSelectCallback(this).invoke(level)
        }
        binding?.gameLevelRights?.onRightClickCallback = GameRightPresentHandler(this)
        binding?.ivRankEntrance?.setOnClickListener(RoomRankClickListener())
        binding?.tvKeepLevelPoint?.setOnClickListener {
            showDailyTasksDialog()
        }

        // 游戏活动
        binding?.rvGameEvent?.run {
            layoutManager = GridLayoutManager(this@GameFragment.context, 3)
            setNestedScrollingEnabled(false)
        }
        // 热门游戏
        binding?.rvHotGame?.run {
            layoutManager = GridLayoutManager(this@GameFragment.context, 3)
            setNestedScrollingEnabled(false)
        }

        // The winners card is sized from the screen width, less a qb_px_15 margin on each side,
        // times 0.69. For example, with a 1080px screen and a 45px margin: (1080 - 90) * 0.69 =
        // 683.1, which rounds to 683.
        binding?.clWinner?.layoutParams?.height =
            ((ScreenUtils.getScreenWidth() - ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_15) * 2) * 0.69f).roundToInt()
        binding?.rvWinner?.let { rvWinner ->
            if (rvWinner.itemDecorationCount == 0) {
                rvWinner.addItemDecoration(HorizontalSpaceDecoration())
            }
            rvWinner.setNestedScrollingEnabled(false)
            rvWinner.layoutManager = topManager
            rvWinner.adapter = bannerAdapter
            bannerAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        }
    }

    /**
     * This manager is created once per fragment and outlives the view, so onDestroyView detaches
     * it. A LayoutManager can belong to only one RecyclerView at a time.
     */
    private val topManager: HorizontalLayoutManager =
        HorizontalLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

    private var gameRecentWinners: GameRecentWinners? = null
    /**
     * Winners received but not yet shown. The scroll message takes them from the front one by one.
     */
    private var pendingWinners: MutableList<RecentWinners> = mutableListOf()
    private val winnerHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                FETCH_GAME_RECENT_MSG_NEXT -> {
                    fetchGameRecentWinners()
                    this.sendEmptyMessageDelayed(FETCH_GAME_RECENT_MSG_NEXT, 30000) // 30s
                }

                FETCH_GAME_RECENT_MSG_SCROLL -> {
                    var recentWinners: RecentWinners? = null
                    val size = bannerAdapter.data.size
                    // With nothing pending and at most 3 items, no item is moved and the scroll
                    // message is not sent again, so the rotation stops until the next fetch
                    // reschedules it.
                    if (pendingWinners.isNotEmpty() || size > 3) {
                        if (pendingWinners.isNotEmpty()) {
                            recentWinners = pendingWinners.removeAt(0)
                        } else if (bannerAdapter.data.isNotEmpty()) {
                            // With no pending winners, the last shown item is moved to the front.
                            // For example, [A,B,C,D] becomes [D,A,B,C,D] after the insert and
                            // [D,A,B,C] after the remove, so the list size stays the same.
                            recentWinners = bannerAdapter.data[bannerAdapter.data.size - 1] as RecentWinners
                        }
                        recentWinners?.let {
                            bannerAdapter.addData(0, it)
                            val firstVisibleItemPos =
                                topManager.findFirstVisibleItemPosition()
                            // When the strip is already at its start, it scrolls to 0 so the
                            // inserted item comes into view.
                            if (firstVisibleItemPos == 0) {
                                binding?.rvWinner?.scrollToPosition(0)
                            }
                            bannerAdapter.remove(bannerAdapter.data.size - 1)
                            this.sendEmptyMessageDelayed(FETCH_GAME_RECENT_MSG_SCROLL, 3000)
                        }
                    }

                }

                else -> {}
            }
        }
    }

    fun startGameInRoom(
        h5GameModel: H5GameModel,
        index: Int?,
        position: Int
    ) {
        // Does nothing without an attached activity. The click is reported only after the room
        // provider has been asked to start the game.
        getActivity()?.let { activity ->
            RoomProviderManager.sIRoomProvider?.startH5Game(
                activity,
                h5GameModel,
                { },
            )
            TraceReporter.reportGameClick(
                h5GameModel.gameConfig?.id,
                index,
                position,
            )
        }
    }

    fun showDailyTasksDialog() {
        if (getActivity() == null) return
        val dialog = DialogGameDailyTasks().apply {
            // On close, the progress view is redrawn because the tasks may have changed the
            // experience values.
            onDismissCallback = {
                updateLevelProgress(currentLevel)
            }
        }
        dialog.show(getActivity(), "GameDailyTaskDialog")
    }

    fun handleGameClick(h5GameModel: H5GameModel, index: Int?, position: Int) {
        // Only game type 13 is handled here; a click on any other type does nothing.
        if (h5GameModel.gameType == 13) {
            // Source type 3 needs an auth code first; the game starts once it has been stored.
            if (h5GameModel.gameConfig?.sourceType == 3) {
                // 先获取授权码再进房开始游戏
                lifecycleScope.launchWhenCreated {
                    // The coroutine runs only while the lifecycle is at least CREATED.
                    gameH5AuthCodeCoroutine(h5GameModel, index, position)
                }
                return
            }
            startGameInRoom(h5GameModel, index, position)
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.gameController?.setAnimating(true)
        lifecycleScope.launchWhenCreated {
            reqUserGameLevelInfo()
        }
        //获取游戏列表
        lifecycleScope.launchWhenCreated {
            reqHotGameList()
        }
        // This fetch restarts the two winnerHandler loops that onPause cleared.
        fetchGameRecentWinners()
    }

    private fun fetchGameRecentWinners() {
        lifecycleScope.launchWhenCreated {
            // The nextOffset of the previous response sets where the next page starts. The second
            // argument is 20 on the first page (no offset yet) and 10 on later pages.
            val lastOffSet = gameRecentWinners?.nextOffset ?: 0L
            val offset = if (lastOffSet == 0L) 20 else 10
            val result = withHttpResultContext {
                getGameRecentWinners(
                    lastOffSet, offset
                )
            }
            if (result.isSuccessFulAndDataNotNull()) {
                gameRecentWinners = result.data
                gameRecentWinners?.recentWinners?.let { list ->
                    if (list.isNotEmpty()) {
                        // If the strip already shows items, the whole new list replaces the
                        // pending queue and is rotated in gradually. Otherwise the first 10 are
                        // shown at once and any rest is queued. For example, 20 winners means 10
                        // shown and the last 10 pending.
                        if (bannerAdapter.data.size > 0) {
                            pendingWinners = list
                        } else {
                            val size = list.size
                            if (size > 10) {
                                pendingWinners = list.takeLast(size - 10).toMutableList()
                            }
                            bannerAdapter.setNewData(list.take(10).toMutableList<RecentWinners?>())
                        }
                        if (!isResumed) return@let
                        // All queued messages are cleared before both loops are rescheduled, so a
                        // NEXT message already sent by the handler is not doubled. If the request
                        // fails or returns nothing, that queued NEXT message survives, and polling
                        // continues every 30 seconds.
                        winnerHandler.removeCallbacksAndMessages(null)
                        winnerHandler.sendEmptyMessageDelayed(
                            FETCH_GAME_RECENT_MSG_NEXT,
                            30000,
                        ) // 30s
                        winnerHandler.sendEmptyMessageDelayed(
                            FETCH_GAME_RECENT_MSG_SCROLL,
                            3000,
                        )
                    }
                }
            } else {
                result.simpleToast()
            }
        }

    }

    /**
     * Values for Message.what that select the branch in winnerHandler.
     */
    companion object {
        const val FETCH_GAME_RECENT_MSG_SCROLL: Int = 1000
        const val FETCH_GAME_RECENT_MSG_NEXT: Int = 2000

    }

    override fun onPause() {
        super.onPause()
        binding?.gameController?.setAnimating(false)
        // Both the polling loop and the scroll loop stop here until onResume fetches again.
        winnerHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        // topManager is detached here so that the next view's RecyclerView can take it.
        binding?.rvWinner?.layoutManager = null
        binding?.gameController?.apply {
            lottieView?.cancelAnimation()
            lottieView = null
        }
        super.onDestroyView()
        winnerHandler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // 等级序号转为罗马数字
    private fun getLevelFormat(level: Int): String {
        // Levels 1 to 6 map to Roman numerals; any other value is shown as a plain number.
        return when (level) {
            1 -> "I"
            2 -> "II"
            3 -> "III"
            4 -> "IV"
            5 -> "V"
            6 -> "VI"
            else -> level.toString()
        }
    }

    fun updateLevelProgress(level: Int) {
        // A level outside levelInfoList hides the points area. INVISIBLE keeps its layout space,
        // and nothing further is updated.
        if (levelInfoList.isNotEmpty() && level < levelInfoList.size) {
            binding?.clPoints?.visibility = View.VISIBLE
        } else {
            binding?.clPoints?.visibility = View.INVISIBLE
            return
        }
        val levelInfo = levelInfoList[level]
        binding?.run {
            // Level 0 has no keep-level line, so its line, marker, label and icon are hidden.
            if (level == 0) {
                vKeepLevelLine.visibility = View.GONE
                ivKeepLevelTriangle.visibility = View.GONE
                tvKeepLevelPoint.visibility = View.GONE
                ivKeepLevelQ.visibility = View.GONE
            } else {
                vKeepLevelLine.visibility = View.VISIBLE
                ivKeepLevelTriangle.visibility = View.VISIBLE
                tvKeepLevelPoint.visibility = View.VISIBLE
                ivKeepLevelQ.visibility = View.VISIBLE
            }
            tvUpgradeCoin.visibility = View.VISIBLE
            if (currentLevel > level) {
                tvUpgradeCoin.text =
                    ResourceHelper.getString(R.string.userhome_cp_level_achieved)
            } else {
                // At level 6 the stay threshold is shown with tip2. At lower levels the experience
                // still missing to endExp is shown, with the next level's Roman numeral.
                val pointStr: String = if (level == 6) {
                    formatCompactCountPrecise(levelInfo.stayExp)
                } else {
                    formatCompactCountPrecise(levelInfo.endExp - levelInfo.currentExp)
                }
                //设置多段颜色的文字
                val text: String = "  " + pointStr
                val hungText = ResourceHelper.getFormattedString(
                    if (level == 6) R.string.game_level_points_tip2 else R.string.game_level_points_tip1,
                    text,
                    getLevelFormat(level + 1),
                )
                val spannableString = SpannableStringBuilder(hungText)
                // The first match of pointStr in the formatted string is colored and bolded. If it
                // is not found, the text is left plain.
                val start1: Int = spannableString.indexOf(pointStr)
                if (start1 >= 0) {
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                AppContextHolder.appContext,
                                R.color.orangeText
                            )
                        ),
                        start1, start1 + pointStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD), start1, start1 + pointStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }

                if (this@GameFragment.context != null) {
                    val start: Int = spannableString.indexOf(pointStr)
                    val end = start
                    // 应用ImageSpan到指定位置
                    if (start - 2 >= 0) {
                        // 创建ImageSpan来插入图片
                        val imageSpan = ImageSpan(
                            this@GameFragment.requireContext(),
                            R.drawable.ic_newcomer_gold,
                        )
                        // The span covers only the first of the two spaces (start-2 to start-1),
                        // so one space remains between the icon and the number.
                        spannableString.setSpan(
                            imageSpan,
                            start - 2,
                            end - 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }
                }
                tvUpgradeCoin.text = spannableString
            }
            // 经验线
            tvStartPoint.text =
                formatCompactCountPrecise(
                    levelInfo.beginExp
                )
            tvEndPoint.text =
                formatCompactCountPrecise(
                    levelInfo.endExp
                )
            // 保级线
            tvKeepLevelPoint.text =
                ResourceHelper.getFormattedString(
                    R.string.keep_level_stay_line,
                    getLevelFormat(
                        level
                    ),
                    formatCompactCountPrecise(
                        levelInfo.stayExp
                    ),
                )
            // The bar has three bands. Up to stayExp it fills 15–30%. Above stayExp it fills
            // 30–100%, except at level 0, which uses currentExp/endExp with a floor of 15%.
            // Experience at or below beginExp shows an empty bar.
            if (levelInfo.currentExp > levelInfo.beginExp) {
                var finalProgress = 0.0
                var progressValue = 15
                if (levelInfo.currentExp < levelInfo.stayExp) {
                    // Example: currentExp 500 and stayExp 1000 give 15 + round(7.5) = 23, so the
                    // bar is at 23% and the label sits at 0.23 of its width.
                    progressValue =
                        15 + (15 * (levelInfo.currentExp.toDouble() / levelInfo.stayExp)).roundToInt()
                    finalProgress = progressValue.toDouble() / 100
                } else if (level == 0) {
                    // At level 0, finalProgress keeps the unrounded ratio. When it is below 15%,
                    // progressValue keeps its initial value of 15 and the label is placed at 0.15.
                    finalProgress = levelInfo.currentExp.toDouble() / levelInfo.endExp
                    val percent = (finalProgress * 100).roundToInt()
                    if (percent < 15) {
                        finalProgress = 0.15
                    } else {
                        progressValue = percent
                    }
                } else {
                    // Example: stayExp 1000, endExp 3000 and currentExp 2000 give 30 + round(70 *
                    // 0.5) = 65.
                    progressValue = (70 * ((levelInfo.currentExp - levelInfo.stayExp).toDouble()
                            / (levelInfo.endExp - levelInfo.stayExp))).roundToInt() + 30
                    finalProgress = progressValue.toDouble() / 100
                }
                pbCoin.progress = progressValue
                // This is posted so that the bar's position and width are measured before use. The
                // label is centred at that fraction of the bar. For example, x 40, width 600,
                // fraction 0.65 and a 60px text give a left margin of 40 + 390 - 30 = 400.
                pbCoin.post {
                    // 把当前分数放到进度条对应的位置
                    val currentText = formatCompactCountPrecise(levelInfo.currentExp)
                    val textWidth = tvCurrentLevelPoint.paint.measureText(currentText)
                    val x = (pbCoin.x + pbCoin.width * finalProgress - textWidth / 2).toInt()
                    val layoutParams =
                        tvCurrentLevelPoint.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(x, 0, 0, 0)
                    tvCurrentLevelPoint.layoutParams = layoutParams
                    tvCurrentLevelPoint.text = currentText
                }
            } else {
                pbCoin.progress = 0
                tvCurrentLevelPoint.text = ""
            }
        }
    }


}
