/*
 * Runs the panel where a user starts a roshambo game by picking a fee from a grid of coin options
 * and a gesture, then pressing start. bindFees fills the fee grid and clears any choice. Fee taps
 * and onGestureSelected both call updateStartButton, which shows the start button only once both a
 * fee and a gesture are chosen. Pressing start checks the room, gesture and fee, then launches the
 * request in a coroutine. While the view is attached, account update events refresh the balance
 * text; other taps open the recharge flow, the history screen or the rules overlay.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roshambo

import com.blankj.utilcode.util.ActivityUtils
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager
import club.dratenia.mgvoice.core.model.MyAccountDetailBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.m_room.room.minigame.adapter.RoshamboBeansAdapter
import club.dratenia.mgvoice.m_room.room.minigame.adapter.RoshamboGestureAdapter
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamboCoinModel
import club.dratenia.mgvoice.m_room.room.minigame.model.RoshamboGestureModel
import club.dratenia.mgvoice.m_room.room.minigame.widget.RoshamboGestureLayoutManager
import app.common.UserSession
import app.common.formatFloorTwoDecimals
import decoration.GridSpacingItemDecoration
import io.reactivex.disposables.CompositeDisposable
import eventbus.EventBus
import eventbus.EventListener
import app.chat.view.disableView
import app.chat.view.enableView
import app.chat.view.setInvisible
import app.chat.view.showView
import app.common.fragment.FragmentUtils
import app.image.StringFormatter
import kotlinx.coroutines.launch
import app.room.roshambo.RoshamboPriceFormatter
import app.room.roshambo.startRoshamboCoroutine
import app.common.resource.ResourceHelper
import app.about.handlers.RouteHelper
import com.alibaba.android.arouter.launcher.ARouter

class RoshamboInitiatorView(context: Context, attrs: AttributeSet?) : AbsRoshamboView(context, attrs, 0) {

    var beanRecyclerView: RecyclerView? = null
    var ruleView: RoshamboRuleView? = null
    var startButton: DrawableButton? = null
    var loadingBar: ProgressBar? = null
    var balanceText: TextView? = null
    var faqButton: ImageView? = null
    var gestureListView: RecyclerView? = null
    /**
     * The fee option currently chosen, or null. selectedPosition is its row index, or -1 when none
     * is chosen, and the two are always set together.
     */
    var coinModel: RoshamboCoinModel? = null
    var accountUpdateSubscription: CompositeDisposable? = null
    var selectedPosition: Int = -1
    /**
     * These overrides hand the base view this layout's start button, gesture list and FAQ button.
     */
    override fun getGestureBtn(): Button? = startButton
    override fun getViewId(): Int = R.layout.room_view_roshambo_initiator_panel
    override fun getGestureRecyclerView(): RecyclerView? = gestureListView
    override fun getFaqBtn(): ImageView? = faqButton

    override fun onContentInflated() {
        findViewById<View>(R.id.ll_roshambo_panel_beans_toolbar).setOnClickListener(this)
        findViewById<View>(R.id.tv_roshambo_history).setOnClickListener(this)
        ruleView = findViewById(R.id.cl_roshambo_rule_view)
        beanRecyclerView = findViewById(R.id.rv_roshambo_game_bean)
        startButton = findViewById(R.id.btn_roshambo_start)
        loadingBar = findViewById(R.id.pb_roshambo_loading)
        balanceText = findViewById(R.id.tv_roshambo_beans_balance)
        faqButton = findViewById(R.id.iv_roshambo_faq)
        gestureListView = findViewById(R.id.rv_roshambo_game_gesture)

        // Four columns; the spacing decoration below repeats the same count, so change both
        // together.
        beanRecyclerView?.layoutManager = RoshamboGestureLayoutManager(context, 4)
        beanRecyclerView?.let {
            val spacing = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_8)
            it.addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    spacing,
                    spacing,
                    false,
                    false
                )
            )
        }
    }

    override fun onGestureSelected(adapter: RoshamboGestureAdapter, model: RoshamboGestureModel) {
        updateStartButton()
    }

    /**
     * Shows the given amount as the bean balance text. Account update events call it with the
     * account's bean count.
     */
    override fun onCountdownTick(value: Double) {
        balanceText?.text = value.toDouble().formatFloorTwoDecimals()
    }

    /**
     * Lists the fee options of the room's game, each with its coin icon in order (the last icon for
     * any further fee). None is chosen until the user taps one.
     */
    fun bindFees(fees: List<Double>) {
        // With three icons, the fee at index 3 and every later fee take icons[2]. The list needs
        // at least one icon, since with none the index becomes -1 and the lookup throws.
        val icons = RoshamboPriceFormatter.coinIcons
        val beansAdapter = RoshamboBeansAdapter(R.layout.room_item_roshambo_bean, fees.mapIndexed { index, fee ->
            RoshamboCoinModel(icons[minOf(index, icons.size - 1)], fee, RoshamboPriceFormatter.formatBeans(fee))
        })
        // Tapping the chosen fee again keeps it chosen: it is unmarked and then marked again. For
        // example, with row 2 chosen, tapping row 2 refreshes row 2 twice and leaves
        // selectedPosition at 2. Both refreshes pass the same payload, so only the changed rows
        // rebind.
        beansAdapter.setOnItemClickListener { adapter, _, position ->
            coinModel?.unselectedMark()
            if (selectedPosition != -1) adapter.notifyItemChanged(selectedPosition, 17)
            coinModel = beansAdapter.getItem(position)?.apply { selectedMark() }
            selectedPosition = position
            adapter.notifyItemChanged(position, 17)
            updateStartButton()
        }
        beanRecyclerView?.adapter = beansAdapter
        // The new adapter holds new models, so the old choice is dropped and the start button
        // hides until a fee is picked again.
        coinModel = null
        selectedPosition = -1
        updateStartButton()
    }

    fun updateStartButton() {
        val item = coinModel
        val selectedGesture = selectedGestureItem
        // If either choice is missing, the button is also disabled, so a tap cannot start a game.
        if (item == null || selectedGesture == null) {
            getGestureBtn().setInvisible().disableView()
        } else {
            // The label shows the fee truncated to a whole number, so a fee of 10.9 reads as 10.
            getGestureBtn().showView().enableView()?.setText(
                StringFormatter.format(
                    ResourceHelper.getString(R.string.mini_game_roshambo_start),
                    item.feeBean.toInt().toString()
                )
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh container is made on each attach, because onDetachedFromWindow disposes the old
        // one and sets the field to null.
        accountUpdateSubscription = CompositeDisposable()
        val listener = object : EventListener<MyAccountDetailBean>() {
            override fun onEvent(data: MyAccountDetailBean) {
                onCountdownTick(data.beans)
            }
        }
        EventBus.instance.observe("tag_account_update", listener)
        // Adding the listener to the container ties its disposal to detaching.
        accountUpdateSubscription?.add(listener)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_roshambo_panel_beans_toolbar -> {
                val activity = FragmentUtils.findActivity(this)
                if (activity == null) {
                    return
                } else {
                    // If the activity is dead or does not implement UserSession, the code routes
                    // to the recharge page instead. Otherwise the recharge dialog opens in place,
                    // and nothing opens when no provider is registered.
                    if (!ActivityUtils.isActivityAlive(activity) || activity !is UserSession) {
                        ARouter.getInstance().build("/me/recharge")
                            .withString("from", "morraPanel")
                            .withString("page", "bean")
                            .navigation()
                    } else {
                        val nickname = activity.getNickname()
                        val sessionId = activity.getHostId()
                        val dialog =
                            UserHomeManager.userHomeProvider?.getBeansRechargeDialog(nickname, sessionId)
                        dialog?.show(activity)
                    }
                }
            }
            R.id.tv_roshambo_history -> {
                RouteHelper.buildPostcard("/room/roshambo_history").navigation(context)
            }
            R.id.btn_roshambo_start -> {
                val gestureType = selectedGestureItem?.option
                val feeBean = coinModel?.feeBean
                // Besides gesture and fee, this also stops a start with a blank room id, which the
                // start button's visibility does not check.
                if (roomId.isBlank() || gestureType == null || feeBean == null) {
                    return
                }
                // Posts the play; the coroutine reports the sponsor stat with the request's outcome.
                launch {
                    startRoshamboCoroutine(gestureType, feeBean)
                }
            }
            R.id.iv_roshambo_faq -> {
                ruleView?.showView()
            }
        }
    }

    companion object {
        @JvmStatic
        fun reportSponsorStat(content: RoshamboInitiatorView, joinGamePoice: Double, success: Boolean) {
            val reportParams = HashMap<String, Any>()
            reportParams["torririx_hostId_var"] = content.uid
            reportParams["torririx_roomId_var"] = content.roomId
            reportParams["torririx_joinGamePrice_var"] = joinGamePoice.toDouble().formatFloorTwoDecimals()
            if (success) {
                reportParams["torririx_operateResult_var"] = "success"
            } else {
                reportParams["torririx_operateResult_var"] = "noBean"
            }
            SalamStatManager.getInstance().statEvent("torririx_sponsorMorraPk", reportParams)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Set to null so a later attach builds a new container rather than reusing a disposed one.
        accountUpdateSubscription?.dispose()
        accountUpdateSubscription = null
    }
}
