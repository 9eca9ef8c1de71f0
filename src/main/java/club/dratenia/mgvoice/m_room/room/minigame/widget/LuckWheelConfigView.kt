/*
 * A configuration panel for a luck wheel game. The user picks coin or bean mode in one tab row and
 * heartbeat or normal play in another, then chooses a fee and a player count from lists taken from
 * the current mode's `LuckWheelConfig`. Shared state (`curGameMode`, `heartMode`, `feeIndex`,
 * `playerCountIndex`) is written by the companion tab handlers and the `onValueChanged` callbacks.
 * The preset creator for the active mode can pre-select those indices. `requestCreateGame` then
 * sends the creation request for the active mode and reports the result through
 * `GameCreateListener`.
 */
package club.dratenia.mgvoice.m_room.room.minigame.widget

import app.room.info.RoomActionClickListener
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.common.context.AppContextHolder
import club.dratenia.lib_ui.widget.CheckableLinearLayout
import club.dratenia.mgvoice.R
import app.scope.ScopeOwner as ScopeProvider
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.game.LuckWheelConfig
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.room.minigame.adapter.GameConfigSelectAdapter
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyWheelCreator
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel
import com.google.android.material.tabs.TabLayout
import app.common.resource.ResourceHelper
import app.net.ApiHostProvider
import app.common.withHttpResultContext
import kotlinx.coroutines.launch
import app.ui.actions2.NotDisturbCallbacks
import app.ui.actions2.SettingsClickListener
import app.room.api.createCoinWheelCoroutine
import app.room.api.createLuckyWheelCoroutine
import app.about.handlers.RouteHelper
import span.SpanBuilder
import span.SpanItem
import eventbus.EventBus
import com.blankj.utilcode.util.ThreadUtils
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.room.wheel.LuckWheelSecondTabListener
import app.room.wheel.LuckWheelTabListener
import app.room.wheel.LuckWheelTabSelector

/**
 * 幸运转盘配置
 */
class LuckWheelConfigView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), GameConfigItemLayout.OnValueChangeListener {


    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun openRightRule(view: LuckWheelConfigView) {
            // Opens the web route with the wheel rule page URL, built from the API host on each
            // call.
            RouteHelper.buildPostcard("/home/web").withString("url", view.rightRuleUrl).navigation()
        }

        //心动/普通 tab 切换
        @JvmStatic
        fun onHeartNormalTabSelected(view: LuckWheelConfigView, position: Int) {
            // Rebuilds the description and both setting rows for the given heart/normal tab
            // position: 0 is heartbeat, any other value is normal. Both indices are first reset to
            // 0, so a tab switch never keeps the previous tab's selection.
            val playerCountSetting = view.playerCountSetting
            val beanSetting = view.beanSetting
            view.setDescText(view.currentConfig)
            view.feeIndex = 0
            view.playerCountIndex = 0
            val doneView = view.doneView
            // The start button's drawable and text colour follow `curGameMode`: white text in coin
            // mode, red text in bean mode.
            doneView?.setBackgroundResource(if (view.curGameMode == "coin") R.drawable.bt_coin_game_start else R.drawable.btn_game_start)
            doneView?.setTextColor(
                ContextCompat.getColor(
                    AppContextHolder.getAppContext(),
                    if (view.curGameMode == "coin") R.color.white else R.color.red_text
                )
            )
            if (position == 0) {
                view.heartMode = true
                val fee = view.currentConfig?.heartProperties?.feeList?.get(0) ?: 0
                val playerCount = view.currentConfig?.heartProperties?.playerCountList?.get(0) ?: 0
                val currentCreator = view.currentCreator
                // A preset only applies while its `previewGameModel` equals the current mode. It
                // is then cleared to "", so it seeds the selection once only.
                if (currentCreator != null) {
                    val creator =
                        if (view.currentCreator?.previewGameModel == view.curGameMode) currentCreator else null
                    // Heartbeat values come only from a type 1 preset. `indexOf` returns -1 when
                    // the preset value is not in the list. For example, feeList [10, 50, 100] with
                    // bean 50 gives index 1, but bean 30 gives -1, which is reset to 0 below.
                    if (creator != null && creator.type == 1) {
                        val bean = creator.bean.toInt()
                        val maxCount = creator.maxCount
                        creator.previewGameModel = ""
                        val feeIndex = view.currentConfig?.heartProperties?.feeList?.indexOf(bean) ?: 0
                        view.feeIndex = feeIndex
                        if (feeIndex < 0) {
                            view.feeIndex = 0
                        }
                        val countIndex =
                            view.currentConfig?.heartProperties?.playerCountList?.indexOf(maxCount) ?: 0
                        view.playerCountIndex = countIndex
                        if (countIndex < 0) {
                            view.playerCountIndex = 0
                        }
                    }
                }
                // Row ids 3 and 4 mark the heartbeat fee and player-count rows. `onValueChanged`
                // uses the same ids to choose which list feeds the adapter.
                beanSetting?.bindConfig(
                    3,
                    view,
                    ResourceHelper.getStr(view.feeDesc),
                    view.feeIndex,
                    view.currentConfig?.heartProperties?.feeList ?: ArrayList(),
                    view.curGameMode == "coin"
                )
                playerCountSetting?.bindConfig(
                    4,
                    view,
                    ResourceHelper.getStr(R.string.max_players_count),
                    view.playerCountIndex,
                    view.currentConfig?.heartProperties?.playerCountList ?: ArrayList(),
                    view.curGameMode == "coin"
                )
            } else {
                view.heartMode = false
                // Normal mode starts from the first fee and first player count. A type 2 preset
                // replaces them. A preset of any other type still clears `previewGameModel`, and
                // its indices then point at the first entries.
                var fee = view.currentConfig?.normalProperties?.feeList?.get(0) ?: 0
                var playerCount = view.currentConfig?.normalProperties?.playerCountList?.get(0) ?: 0
                val currentCreator = view.currentCreator
                if (currentCreator != null) {
                    val creator =
                        if (view.currentCreator?.previewGameModel == view.curGameMode) currentCreator else null
                    if (creator != null) {
                        if (creator.type == 2) {
                            fee = creator.bean.toInt()
                            playerCount = creator.maxCount
                        }
                        creator.previewGameModel = ""
                        val feeIndex = view.currentConfig?.normalProperties?.feeList?.indexOf(fee) ?: 0
                        view.feeIndex = feeIndex
                        if (feeIndex < 0) {
                            view.feeIndex = 0
                        }
                        val countIndex =
                            view.currentConfig?.normalProperties?.playerCountList?.indexOf(playerCount) ?: 0
                        view.playerCountIndex = countIndex
                        if (countIndex < 0) {
                            view.playerCountIndex = 0
                        }
                    }
                }
                // Row ids 1 and 2 mark the normal fee and player-count rows. Odd ids are fee rows
                // and even ids are player-count rows, which the `NewGameConfigItemLayout` callback
                // relies on.
                beanSetting?.bindConfig(
                    1,
                    view,
                    ResourceHelper.getStr(view.feeDesc),
                    view.feeIndex,
                    view.currentConfig?.normalProperties?.feeList ?: ArrayList(),
                    view.curGameMode == "coin"
                )
                playerCountSetting?.bindConfig(
                    2,
                    view,
                    ResourceHelper.getStr(R.string.max_players_count),
                    view.playerCountIndex,
                    view.currentConfig?.normalProperties?.playerCountList ?: ArrayList(),
                    view.curGameMode == "coin"
                )
            }
        }

        //金币/豆 tab 切换
        @JvmStatic
        fun onCoinBeanTabSelected(view: LuckWheelConfigView, position: Int) {
            // Position 0 selects coin mode and any other position selects bean mode. The type
            // listener is notified before the heart/normal row is moved back to its first tab.
            val doneView = view.doneView
            val commonTabLayout = view.commonTabLayout
            if (position == 0) {
                view.curGameMode = "coin"
                view.onGameTypeChangeListener?.onGameTypeChanged("coin")
                commonTabLayout?.apply {
                    selectTab(getTabAt(0), true)
                }
                doneView?.setBackgroundResource(R.drawable.bt_coin_game_start)
            } else {
                view.curGameMode = "bean"
                view.onGameTypeChangeListener?.onGameTypeChanged("bean")
                commonTabLayout?.apply {
                    selectTab(getTabAt(0), true)
                }
                doneView?.setBackgroundResource(R.drawable.btn_game_start)
            }
        }
    }

    /**
     * The initializer sets the backing field directly, so this setter runs only on later
     * assignments. A value of 2 locks the panel to bean mode and 3 locks it to coin mode, and both
     * hide the coin/bean tabs. Other values change neither the mode nor the tabs.
     */
    var supportGameType: Int = 2
        set(value) {
            field = value
            when (value) {
                2 -> {
                    coinOrBeanWheelTab?.setGone()
                    curGameMode = "bean"
                    onGameTypeChangeListener?.onGameTypeChanged(curGameMode)
                }
                3 -> {
                    coinOrBeanWheelTab?.setGone()
                    curGameMode = "coin"
                    onGameTypeChangeListener?.onGameTypeChanged(curGameMode)
                }
            }
        }

    /**
     * Holds the row whose list `onValueChanged` last loaded into `selectableItems`.
     */
    var configLayout: GameConfigItemLayout? = null

    /**
     * Property initializers and init blocks run in declaration order. The layout must therefore be
     * inflated here, before the `findViewById` fields below are initialized, or those fields would
     * all be null.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.room_layout_luckywheel_config, this, true)
    }

    private val coinOrBeanWheelTab: FrameLayout? = findViewById(R.id.coin_or_bean_wheel_tab)
    @JvmField val commonTabLayout: TabLayout? = findViewById(R.id.common_tablayout_id)
    private val doneView: TextView? = findViewById(R.id.done_view)
    val ownerJoinView: CheckableLinearLayout? = findViewById(R.id.owner_join_view)

    private val descContainer: LinearLayout? = findViewById(R.id.desc_container)
    private val playerCountSetting: NewGameConfigItemLayout? =
        findViewById(R.id.player_count_setting)
    private val beanSetting: NewGameConfigItemLayout? = findViewById(R.id.bean_setting)
    /**
     * This list is backed by the adapter. It is cleared and refilled in place by `onValueChanged`,
     * so the adapter keeps a reference to the same list.
     */
    val selectableItems = arrayListOf<Int>()

    private val adapter: GameConfigSelectAdapter
    /**
     * Position in the active fee list; the odd-id rows write it.
     */
    var feeIndex = 0
    /**
     * Position in the active player-count list; the even-id rows write it.
     */
    var playerCountIndex = 0

    var coinConfig: LuckWheelConfig? = null
    var beanConfig: LuckWheelConfig? = null

    /**
     * Takes both modes' configs at once; the description shows the current mode's one.
     */
    fun updateWheelData(bean: LuckWheelConfig?, coin: LuckWheelConfig?) {
        beanConfig = bean
        coinConfig = coin
        setDescText(currentConfig)
    }
    /**
     * Any `curGameMode` other than "coin" resolves to the bean config.
     */
    val currentConfig: LuckWheelConfig?
        get() = if (curGameMode.equals("coin")) coinConfig else beanConfig


    //金币模式 预设
    var coinCreator: LuckyWheelCreator? = null

    //豆模式 预设
    var beanCreator: LuckyWheelCreator? = null

    //当前选中的模式
    var curGameMode = "coin"
    /**
     * Every read also stores the result in `selectedCreator`, so `selectedCreator` reflects the
     * last mode in which this getter was read.
     */
    private val currentCreator: LuckyWheelCreator?
        get() {
            selectedCreator = if (curGameMode == "coin") coinCreator else beanCreator
            return selectedCreator
        }
    var selectedCreator: LuckyWheelCreator? = null
    /**
     * Resource id of the fee row label: the coin-fee string in coin mode, otherwise the bean-fee
     * string.
     */
    private val feeDesc: Int
        get() = if (curGameMode == "coin") R.string.enter_fee_coin else R.string.enter_fee

    //幸运转盘  0心动模式 ， 1普通模式
    var heartMode = true
    /**
     * Room id for this panel; no code here reads or writes it.
     */
    var roomId: String? = null
    /**
     * Rebuilt on every read from `ApiHostProvider`.
     */
    private val rightRuleUrl: String
        get() = ApiHostProvider.buildUrl("/templates/wheel/rule")

    /**
     * Notified whenever `curGameMode` is set through `supportGameType` or the coin/bean tab
     * handler.
     */
    var onGameTypeChangeListener: GameTypeChangeListener? = null

    init {
        // Both tab rows are built with heartbeat or coin at position 0, matching the positions the
        // companion handlers expect.
        val coinOrBeanTabLayout: TabLayout? = findViewById(R.id.coin_or_bean_tablayout_id)
        commonTabLayout?.apply {
            tabGravity = TabLayout.GRAVITY_FILL
            val tab = newTab()
            tab.select()
            tab.setCustomView(createHeartNormalTab(0))
            addTab(tab)

            val tab2 = newTab()
            tab2.setCustomView(createHeartNormalTab(1))
            addTab(tab2)
            addOnTabSelectedListener(LuckWheelTabListener(this@LuckWheelConfigView))
        }
        coinOrBeanTabLayout?.apply {
            //金币/豆 游戏类型
            tabGravity = TabLayout.GRAVITY_FILL
            val tab = newTab()
            tab.select()
            tab.setCustomView(createCoinBeanTab(0))
            addTab(tab)

            val tab2 = newTab()
            tab2.setCustomView(createCoinBeanTab(1))
            addTab(tab2)
            addOnTabSelectedListener(LuckWheelSecondTabListener(this@LuckWheelConfigView))
        }

        // The adapter starts with the bean icon; `onValueChanged` switches it to no icon for
        // player-count lists.
        adapter = GameConfigSelectAdapter(
            R.layout.room_game_config_item,
            selectableItems
        )
        adapter.iconResId = R.drawable.ic_bean
        adapter.setOnItemChildClickListener(NotDisturbCallbacks(this))


        // The owner-join option starts checked.
        ownerJoinView?.setChecked(true)
        doneView?.setOnClickListener(RoomActionClickListener(this, 1))
        // `curGameMode` is still "coin" at this point, so the start button begins with the coin
        // drawable and white text.
        doneView?.setBackgroundResource(if (curGameMode == "coin") R.drawable.bt_coin_game_start else R.drawable.btn_game_start)
        doneView?.setTextColor(
            ContextCompat.getColor(
                AppContextHolder.getAppContext(),
                if (curGameMode == "coin") R.color.white else R.color.red_text
            )
        )

        beanCreator?.apply {
            if (!previewGameModel.isNullOrEmpty()) {
                coinOrBeanTabLayout?.apply {
                    selectTab(getTabAt(if (previewGameModel == "coin") 0 else 1), true)
                }
            }
            ThreadUtils.getMainHandler().post(LuckWheelTabSelector(this, this@LuckWheelConfigView))

        }

        // The question icon gets a settings click listener built with this view and 1.
        findViewById<View>(R.id.question_view).setOnClickListener(
            SettingsClickListener(
                this,
                1
            )
        )
    }

    /**
     * When the view becomes visible, a type 2 preset for the current mode switches the panel to
     * the normal tab. The selection is posted to the main handler, so it runs after the current
     * message finishes.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            View.VISIBLE -> {
                ThreadUtils.getMainHandler().post {
                    currentCreator?.apply {
                        if (type == 2) {
                            commonTabLayout?.apply {
                                getTabAt(1)?.select()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * The container is cleared before the null checks, so a null config or an empty description
     * list leaves it empty instead of showing stale text.
     */
    private fun setDescText(config: LuckWheelConfig?) {
        descContainer?.apply {
            this.removeAllViews()
        }

        val underlineTextList = config?.underlineText
        val list = config?.gameDescription
        if (config == null || list == null || list.isEmpty()) return
        list?.forEach {
            val textView = TextView(context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.qb_px_11))
            textView.setTextColor(Color.parseColor("#F8E71C"))
            textView.gravity = Gravity.START
            // A line is underlined only if `underlineText` contains an equal string. The span
            // keeps the same yellow as the plain lines.
            if (underlineTextList?.contains(it) == true) {
                val context = AppContextHolder.getAppContext()
                val spanBuilder = SpanBuilder()
                spanBuilder.context = context
                spanBuilder.text = it
                val spanItem = SpanItem(it)
                spanItem.underline = true
                spanItem.color = Color.parseColor("#F8E71C")
                spanBuilder.items.add(spanItem)
                textView.text = spanBuilder.build()
            } else {
                textView.text = it
            }
            descContainer?.apply {
                this.addView(textView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }
    }


    /**
     * The selectable list is reloaded for the tapped row type: 1 and 2 are the normal fee and
     * count lists, 3 and 4 are the heartbeat ones. A missing list leaves `selectableItems` empty,
     * and the layout is stored before the adapter refreshes.
     */
    override fun onValueChanged(layout: GameConfigItemLayout, type: Int) {
        selectableItems.clear()
        when (type) {
            1 -> {
                currentConfig?.normalProperties?.let {
                    it.feeList?.let { feeList ->
                        selectableItems.addAll(feeList)
                        adapter.iconResId = R.drawable.ic_bean
                    }
                }
            }
            2 -> {
                currentConfig?.normalProperties?.let {
                    it.playerCountList?.let { playerCountList ->
                        selectableItems.addAll(playerCountList)
                        adapter.iconResId = 0
                    }
                }
            }
            3 -> {
                currentConfig?.heartProperties?.let {
                    it.feeList?.let { feeList ->
                        selectableItems.addAll(feeList)
                        adapter.iconResId = R.drawable.ic_bean
                    }
                }
            }
            4 -> {
                currentConfig?.heartProperties?.let {
                    it.playerCountList?.let { playerCountList ->
                        selectableItems.addAll(playerCountList)
                        adapter.iconResId = 0
                    }
                }
            }
        }
        configLayout = layout
        adapter.notifyDataSetChanged()
    }

    /**
     * A chip tapped in a fee row (config id 1 or 3) or a player-count row (2 or 4) becomes the
     * index that the start button reads.
     */
    fun onValueChanged(layout: NewGameConfigItemLayout, index: Int) {
        if (layout.configId % 2 == 1) feeIndex = index else playerCountIndex = index
    }

    /**
     * Builds a coin/bean tab: position 0 shows the coin icon and label, position 1 the bean icon
     * and label. Any other position keeps the coin icon and the layout's own text.
     */
    fun createCoinBeanTab(position: Int): View {
        val tabView = LayoutInflater.from(context)
            .inflate(R.layout.room_tab_game_style_layout, null)
        val tabTextView = tabView.findViewById<TextView>(R.id.tab_text_id)
        tabTextView.background = ResourceHelper.getDrawable(R.drawable.room_game_tab_selector)
        var tabDrawable: Drawable?
        ResourceHelper.getDrawable(R.drawable.ic_coin).apply { tabDrawable = this }
        when (position) {
            0 -> {
                tabTextView.text = ResourceHelper.getStr(R.string.wheel_coin_tab)
                ResourceHelper.getDrawable(R.drawable.ic_coin).apply { tabDrawable = this }
            }
            1 -> {
                tabTextView.text = ResourceHelper.getStr(R.string.wheel_bean_tab)
                ResourceHelper.getDrawable(R.drawable.ic_bean).apply { tabDrawable = this }
            }
        }
        // The icon is sized to a square from `qb_px_14`. Compound drawables need bounds set before
        // they are drawn.
        tabDrawable?.setBounds(
            0,
            0,
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_14),
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_14)
        )
        tabTextView.gravity = Gravity.CENTER
        tabTextView.setCompoundDrawables(tabDrawable, null, null, null)
        tabTextView.compoundDrawablePadding = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_6)
        // In an RTL locale the icon moves to the end side, replacing the start-side drawable set
        // just above.
        if (this.isRtlLocale()) {
            //RTL 时图标放在右侧
            tabTextView.setCompoundDrawables(null, null, tabDrawable, null)
        }
        return tabView
    }

    /**
     * Builds a heartbeat/normal tab. Only position 0 gets an icon (`qb_px_13` wide by `qb_px_11`
     * tall), so the normal tab shows text alone.
     */
    fun createHeartNormalTab(position: Int): View {
        val tabView = LayoutInflater.from(context)
            .inflate(R.layout.room_tab_game_style_layout, null)
        val tabTextView = tabView.findViewById<TextView>(R.id.tab_text_id)
        var tabDrawable: Drawable? = null
        when (position) {
            0 -> {
                tabDrawable = ResourceHelper.getDrawable(R.drawable.ic_game_heart)
                tabTextView.text = ResourceHelper.getStr(R.string.wheel_game_type_heartbeat)
            }
            1 -> {
                tabDrawable = null
                tabTextView.text = ResourceHelper.getStr(R.string.wheel_game_type_normal)
            }
        }
        tabDrawable?.setBounds(
            0,
            0,
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_13),
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_11)
        )
        tabTextView.setCompoundDrawables(tabDrawable, null, null, null)
        if (this.isRtlLocale()) {
            //RTL 时图标放在右侧
            tabTextView.setCompoundDrawables(null, null, tabDrawable, null)
        }
        return tabView
    }

    /**
     * Receives "coin" or "bean" whenever the panel's mode is set through `supportGameType` or the
     * coin/bean tab.
     */
    interface GameTypeChangeListener {
        fun onGameTypeChanged(type: String)
    }

    /**
     * 统一创建游戏
     */
    fun requestCreateGame(creator: LuckyWheelCreator) {
        (parent as? ScopeProvider)?.let { owner ->
            owner.getScope()?.let { scope ->
                scope.launch {
                    // Bean mode calls the lucky wheel endpoint; every other mode value calls the
                    // coin wheel endpoint.
                    val result: CoroutineHttpResult<WheelGameModel> = if (curGameMode == "bean") {
                        withHttpResultContext { createLuckyWheelCoroutine(creator) }
                    } else {
                        withHttpResultContext { createCoinWheelCoroutine(creator) }
                    }

                    // On success the room event is posted even if the response carries no data.
                    // The listener and the setup statistic require non-null data.
                    if (result.successFul) {
                        EventBus.instance.post(
                            "room_behavior", "start_luckywheel_success"
                        )
                        result.data?.let { wheelGameModel ->
                            gameCreateListener?.onGameCreateSuccess(wheelGameModel)
                            SalamStatManager.getInstance().statEvent(
                                "torririx_setSpin", wheelGameModel.getStatMap(
                                    curGameMode == "coin"
                                )
                            )
                            // The join statistic is recorded only when the created game reports
                            // that its creator joined.
                            if (wheelGameModel.isCreatorJoin()) {
                                SalamStatManager.getInstance().statEvent(
                                    "torririx_joinSpin", wheelGameModel.getJoinStatMap(
                                        curGameMode == "coin"
                                    )
                                )
                            }
                        }
                    } else {
                        // Failures pass the whole result to the listener, which reads the error
                        // from it.
                        gameCreateListener?.onGameCreateFailed(result)
                    }
                }
            }
        }
    }

    /**
     * Receives creation results from `requestCreateGame`; stays null until a caller assigns it.
     */
    var gameCreateListener: GameCreateListener? = null

    interface GameCreateListener {
        /**
         * Not invoked anywhere in this class.
         */
        fun onGameCreateStart(creator: LuckyWheelCreator)
        fun onGameCreateSuccess(data: WheelGameModel)
        //错误信息通过 CoroutineHttpResult 进行标准输出
        fun onGameCreateFailed(result: CoroutineHttpResult<WheelGameModel>)
    }
}
