/*
 * Shows a full-screen lucky draw dialog anchored to the bottom of the screen. When its views are
 * set up, it loads the draw config and panes, and the user can then draw once or ten times while a
 * carousel of prize items spins. The view binding is held from getViewBinding until onDestroyView
 * nulls it, so every view access uses safe calls. A draw goes through startDraw: it checks that
 * the user can afford it, guards with isDrawing, starts an endlessly repeating animator on
 * drawController, then sends the open request and gives the resulting state to the controller as
 * its pending item. The controller calls back through the Carousel listener overrides, which
 * toggle item check marks in the main adapter and call luckAnimationEnd when the roll ends.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw

import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.room.api.openLuckyDraw
import app.room.action.RoomUpdateCallback
import app.room.minigame2.Carousel
import app.room.minigame2.CarouselAnimatorListener
import app.room.minigame2.CarouselUpdateListener
import app.room.minigame2.LuckyDrawState
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager
import club.dratenia.mgvoice.core.billing.RechargeConfirmDialog
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.databinding.DialogLuckyDrawBinding
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.adapter.LuckyDrawMainAdapter
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.model.LuckyDrawConfigModel
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.model.LuckyDrawContentItem
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawPane
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawResult
import app.common.formatFloorTwoDecimals
import app.common.showError
import app.common.withHttpResultContext
import eventbus.EventBus
import app.binding2.ImagePipelineInitializer as FrescoHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import flipper.snap.PageSelectListener
import app.gift2.ImAppModule
import app.gift2.RoomAppModule
import app.common.resource.ResourceHelper
import app.room.award.LuckyDrawImageSupplier
import app.room.award.fetchLuckyDrawInfo
import app.room.award.fetchLuckyDrawPanes
import app.room.award.luckAnimationEnd
import app.room.award.ApplyConfigCallback
import app.room.award.LuckyDrawAdapterFactory
import app.room.award.LuckyDrawFlipperFactory
import app.room.award.LuckyDrawViewSupplier
import app.room.award.OnConfigLoadedCallback
import app.room.award.LuckyDrawKeyListener
import app.room.award.LuckyDrawStatsReporter
import account.api.NetworkHelper
import app.chat.view.enableMarquee
import app.chat.view.gone
import app.chat.view.isPointInsideView
import app.chat.view.showView

class LuckyDrawDialogFragment : BaseDialogFragment(), View.OnClickListener,
    Carousel.CarouselListener<LuckyDrawResult> {

    @JvmField
    var selectedIndex: Int = 0
    /**
     * Guard for startDraw: while null, a draw request returns at once without any feedback.
     */
    var config: LuckyDrawConfigModel? = null
    /**
     * Set when a draw starts. In this class only the failed-request path resets it, and while it
     * is true, further startDraw calls return right after the affordability check.
     */
    var isDrawing: Boolean = false
    /**
     * Filled by showConfig; the rules button does nothing until it is non-null.
     */
    var rules: String? = null
    /**
     * Invoked with the free count every time updateFreeAndBalance runs, after the labels are
     * updated, including when the count is zero.
     */
    var onFreeCountChanged: RoomUpdateCallback? = null
    /**
     * Non-null only between getViewBinding and onDestroyView; coroutine callbacks that finish
     * later reach views through safe calls and so skip them once the view is gone.
     */
    @JvmField
    var binding: DialogLuckyDrawBinding? = null

    /**
     * Feeds the isContinue stat: the first successful open in this dialog reports N, later ones
     * report Y.
     */
    var isFirstDraw = true

    // 外部传入, 用于统计
    val roomId: String by lazy(LazyThreadSafetyMode.NONE) { requireNotNull(arguments?.getString("room_id", "")) }
    /**
     * Read once from arguments on first access; a missing key yields the empty default, so
     * requireNotNull fails only when arguments itself is null.
     */
    val hostId: String by lazy(LazyThreadSafetyMode.NONE) {
        requireNotNull(arguments?.getString("club.dratenia.mgvoice.m_im.saying.custom.attachment.name", ""))
    }

    /**
     * JvmName renames the generated getter so it does not clash with the explicit getMainAdapter
     * below, which returns this same lazily created instance.
     */
    @get:JvmName("lazyMainAdapter")
    private val mainAdapter: LuckyDrawMainAdapter by lazy(LazyThreadSafetyMode.NONE) { LuckyDrawMainAdapter() }
    // Built over the main adapter's data, with this fragment as the listener, so selection and
    // roll callbacks arrive in the overrides below.
    val drawController: Carousel<LuckyDrawContentItem, LuckyDrawResult> by lazy(LazyThreadSafetyMode.NONE, LuckyDrawAdapterFactory(this))

    @JvmField
    val panes: ArrayList<LuckyDrawPane> = arrayListOf()

    /**
     * Created on first use, when initViews sets up the flipper; the factory result is cast, so it
     * must be a LuckyDrawFlipperAdapter or a ClassCastException is thrown.
     */
    val flipperAdapter: LuckyDrawFlipperAdapter by lazy(LazyThreadSafetyMode.NONE) {
        LuckyDrawFlipperFactory(this).invoke() as LuckyDrawFlipperAdapter
    }

    /**
     * The light images the content background cycles through, one every 400 ms.
     */
    @JvmField
    val lightDrawables = arrayListOf(
        R.drawable.ic_lucky_draw_light1,
        R.drawable.ic_lucky_draw_light2,
    )

    /**
     * Sets the checked flag on the item at position and refreshes only that row with a payload, so
     * the adapter can rebind it partially; position must be a valid index into the adapter data.
     */
    override fun onItemSelectedChanged(position: Int, selected: Boolean) {
        getMainAdapter().apply {
            (getData()[position] as LuckyDrawContentItem).isChecked = selected
            notifyItemChanged(position, 1)
        }
    }

    /**
     * Resets the adapter's checks through uncheckAll at the start of a spin; onRollStop does the
     * same, and the failed-request path in startDraw calls onRollStop directly.
     */
    override fun onRollStart() {
        getMainAdapter().uncheckAll()
    }

    /**
     * Runs luckAnimationEnd inside lifecycleScope, so any suspending work in it stops when the
     * fragment's lifecycle is destroyed.
     */
    override fun onRollEnd(result: LuckyDrawState<LuckyDrawResult>) {
        lifecycleScope.launch {
            luckAnimationEnd(result)
        }
    }

    override fun onRollStop() {
        getMainAdapter().uncheckAll()
    }

    /**
     * Stores the inflated binding in the field as well as returning it, since the other methods
     * reach views only through that field.
     */
    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding? {
        binding = DialogLuckyDrawBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_lucky_draw
    }

    /**
     * The translucent, untitled full-screen theme keeps the area outside the content root visible,
     * and touches there dismiss the dialog through the listener set in initViews.
     */
    override fun getThemeId(): Int {
        return android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
    }

    /**
     * Sets up, in order: the static images, outside-touch dismissal, click handlers, the result
     * view's redraw hook and the record flipper. It then launches three coroutines: a 400 ms image
     * loop that lives until lifecycleScope is cancelled, the config request and the panes request.
     */
    override fun initViews(view: View?) {
        binding?.ivLuckyDrawHeadImg?.let {
            FrescoHelper.createViewRequest(
                R.drawable.ic_lucky_draw_head_img,
                it
            ).apply {
                // If the image fails to load, the failure image is stretched to fill the view.
                failureScaleType = ImageView.ScaleType.FIT_XY
                load()
            }
        }
        binding?.ivLuckyDrawContentGoldenBg?.apply {
            FrescoHelper.createViewRequest(
                R.drawable.ic_lucky_draw_golden_bg,
                this
            ).apply {
                failureScaleType = ImageView.ScaleType.FIT_XY
                load()
            }
        }

        // Only the content root counts as the dialog: a touch whose raw screen point lies outside
        // it dismisses, and a missing event falls back to coordinate 0. Every touch is consumed,
        // so nothing beneath the dialog receives it.
        binding?.clLuckyDrawContentRoot?.let { contentRoot ->
            view?.setOnTouchListener { v, event ->
                if (!contentRoot.isPointInsideView(event?.rawX?.toInt() ?: 0, event?.rawY?.toInt() ?: 0)) {
                    // 点击的是 Dialog 的透明区域
                    try {
                        // DialogFragment.dismiss commits a transaction and can throw once the
                        // state is saved, so any error is only printed.
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    true
                } else {
                    true
                }
            }
        }

        // All five buttons share onClick, which branches on the view id.
        binding?.ivLuckyDrawRules?.setOnClickListener(this)

        binding?.ivLuckyDrawHistory?.setOnClickListener(this)

        binding?.btnLuckyDrawOneTime?.setOnClickListener(this)
        binding?.btnLuckyDrawTenTimes?.setOnClickListener(this)
        binding?.tvLuckyDrawRecharge?.setOnClickListener(this)

        // The result view's draw-again action hides the result and starts a draw flagged as coming
        // from the result, which the stats record as the result entrance.
        binding?.resultView?.apply {
            listener = object : LuckyDrawResultView.ResultListener {
                override fun onDraw(count: Int) {
                    binding?.resultView?.gone()
                    startDraw(count, true)
                }
            }
        }

        // 获得记录滚动
        binding?.flipper?.apply {
            setAdapter(flipperAdapter)
            setOrientation(RecyclerView.VERTICAL)
            // When a page settles, the holder at that adapter position starts its marquee; if no
            // holder is laid out there, or it is another type, nothing happens.
            val pageListener = object : PageSelectListener {
                override fun onPageSelected(childAdapterPosition: Int) {
                    binding?.flipper?.recyclerView
                        ?.findViewHolderForAdapterPosition(childAdapterPosition)?.let {
                            if (it is LuckyDrawFlipperAdapter.LuckyDrawViewHolder) {
                                it.marqueeView?.enableMarquee()
                            }
                        }
                }
            }
            // pageChangeListeners may be null, so a new list is created and stored before adding;
            // the cast assumes the stored list holds PageSelectListener entries.
            @Suppress("UNCHECKED_CAST")
            val listeners = (pageChangeListeners
                ?: ArrayList<PageSelectListener>().also { pageChangeListeners = it }) as ArrayList<PageSelectListener>
            listeners.add(pageListener)
        }
        // Invokes the image supplier every 400 ms until this coroutine is cancelled along with the
        // lifecycle.
        lifecycleScope.launch {
            runRepeatedly { LuckyDrawImageSupplier(this@LuckyDrawDialogFragment, 0).invoke() }
        }
        lifecycleScope.launch {
            // beforeRequest prepares the views, OnConfigLoadedCallback receives the loaded config,
            // and on error the dialog dismisses itself after a one-second delay in a separate
            // lifecycle coroutine.
            fetchLuckyDrawInfo(
                beforeRequest = { LuckyDrawViewSupplier(this@LuckyDrawDialogFragment, 0).invoke() },
                onSuccess = OnConfigLoadedCallback(this@LuckyDrawDialogFragment),
                onError = {
                    lifecycleScope.launch {
                        delay(1000)
                        dismiss()
                    }
                }
            )
        }
        lifecycleScope.launch {
            fetchLuckyDrawPanes()
        }
    }

    /**
     * Fills both price labels, the recharge label, the free count and the balance from a single
     * config, and keeps its rules text for the rules button.
     */
    fun showConfig(config: LuckyDrawConfigModel) {
        binding?.tvLuckyDrawOneTimeCoinCost?.text =
            config.oneTimePrice.toDouble().formatFloorTwoDecimals()
        binding?.tvLuckyDrawTenTimesCoinCost?.text =
            config.tenTimesPrice.toDouble().formatFloorTwoDecimals()

        if (config.hasFreeRecharge) {
            // BidiFormatter wraps "+1" as left-to-right, so in a right-to-left locale the sign
            // stays before the digit when appended to the localized label.
            val plusOne = BidiFormatter.getInstance().unicodeWrap(
                "+1",
                TextDirectionHeuristicsCompat.LTR
            )
            val spannable = ResourceHelper.getStr(
                R.string.goods_label_free
            ) + plusOne
            binding?.tvLuckyDrawNextRechargeFreeLabel?.showView()?.text = spannable
        } else {
            binding?.tvLuckyDrawNextRechargeFreeLabel?.gone()
        }
        updateFreeAndBalance(config.freeCount, config.coinLeft)
        rules = config.rules
    }

    /**
     * The free label appears only for a positive count, with the count formatted into a localized
     * template; zero or a negative count hides it. The balance is refreshed on every call.
     */
    fun updateFreeAndBalance(freeCount: Int, coinLeft: Double) {
        if (freeCount > 0) {
            binding?.tvLuckyDrawOneTimeFreeLabel?.showView()?.apply {
                val s =
                    ResourceHelper.getStr(R.string.lucky_draw_free_label)
                text = NetworkHelper.format(s, freeCount)
            }
        } else {
            binding?.tvLuckyDrawOneTimeFreeLabel?.gone()
        }
        binding?.tvLuckyDrawBalanceCoin?.text = coinLeft.toDouble().formatFloorTwoDecimals()
        onFreeCountChanged?.invoke(freeCount)
    }

    fun getMainAdapter(): LuckyDrawMainAdapter {
        return mainAdapter
    }

    /**
     * Order matters here. Affordability is checked before the isDrawing guard, so a user who
     * cannot pay gets the recharge dialog even during a spin. The spin then starts locally before
     * the request is sent, so the carousel is already moving while the request is in flight.
     */
    fun startDraw(count: Int, fromResult: Boolean) {
        val config = config ?: return

        if (!config.canLuckyDraw(count)) {
            // 不能抽奖时, 要求用户充值
            RechargeConfirmDialog().also {
                val bundle = Bundle().also {
                    it.putString("from", "luckDrawGuide")
                }
                it.arguments = bundle
            }.show(activity)
            return
        }

        if (isDrawing) return

        isDrawing = true

        val controller = drawController
        val currentPositionIndex = controller.targetPosition
        // Only an idle controller gets a new animator; a running one keeps spinning, and
        // pendingItem and currentIndex are still set on it once the response arrives.
        if (controller.idle) {
            controller.cancelAnimation()
            // The spin begins from the controller's current target; if that position is missing
            // from positionOrder, index 0 of the order is used.
            val index = controller.positionOrder.indexOf(currentPositionIndex)
            val startIndex = if (index == -1) 0 else index
            // The animator counts from the current position to (number of positions + start index)
            // * 20 over 20 times mDuration, linearly and forever. For example, 8 positions, start
            // index 2 and mDuration 50 give a run to 200 lasting 1000 ms per cycle. The two
            // listeners hand each value and lifecycle event to the controller.
            controller.animator = ValueAnimator.ofInt(
                currentPositionIndex,
                (controller.positionMap.size + startIndex) * 20
            ).setDuration((controller.mDuration * 20).toLong())
            controller.animator?.interpolator = LinearInterpolator()
            controller.animator?.repeatCount = ValueAnimator.INFINITE
            controller.animator?.addUpdateListener(CarouselUpdateListener(controller))
            controller.animator?.addListener(CarouselAnimatorListener(controller))
            controller.animator?.start()
        }

        lifecycleScope.launch {
            val openResult = withHttpResultContext {
                openLuckyDraw(roomId, count)
            }

            // A failed or empty response reports stats with no items, stops and cancels the spin,
            // frees isDrawing, and shows the error using the luckDrawGuide source.
            if (!openResult.isSuccessFulAndDataNotNull()) {
                LuckyDrawStatsReporter.reportOpenBox(config, null)
                val rollController = drawController
                rollController.listener?.onRollStop()
                rollController.cancelAnimation()
                isDrawing = false
                openResult.exception?.showError(
                    requireActivity(),
                    "luckDrawGuide",
                    openResult.errMsg
                )
                return@launch
            }

            // Non-null was checked above; the cast assumes the open call returns a
            // LuckyDrawResult.
            val drawResult = openResult.data!! as LuckyDrawResult
            // Maps the returned record ids to positions in the main adapter's list, in adapter
            // order rather than server order, and drops ids that are not in the list. For example,
            // list ids [a, b, c, d] with records {c, a} give [0, 2].
            val resultIndexes = getMainAdapter().data.mapIndexedNotNull { index, item ->
                drawResult.recordItems?.firstOrNull { it.id == item.id }?.let {
                    index
                }
            }

            val state = LuckyDrawState<LuckyDrawResult>(ArrayList(resultIndexes), drawResult)
            val rollController = drawController
            val positionMap = rollController.positionMap
            rollController.pendingItem = state
            // The first matched index becomes the controller's current index, or 0 when nothing
            // matched; an index at or beyond positionMap.size wraps by modulo, so index 10 with 8
            // positions becomes 2.
            val firstIndex = if (resultIndexes.isNotEmpty()) resultIndexes[0] else 0
            rollController.currentIndex = when {
                firstIndex < 0 -> 0
                firstIndex >= positionMap.size -> firstIndex % positionMap.size
                else -> firstIndex
            }

            // Only for a logged-in user whose result contains a gift-type draw, the room and IM
            // gift modules both refetch their gifts.
            if (drawResult.hasGiftTypeDraw() && UserCenterManager.isLogin()) {
                RoomAppModule.instance.fetchGifts(false)
                ImAppModule.instance.fetchGifts(false)
            }

            LuckyDrawStatsReporter.reportOpenBox(config, drawResult.recordItems)
            // Reports the price by count (exactly 1 uses the one-time price, anything else the
            // ten-times price), whether the draw was free, whether an earlier success in this
            // dialog came before it, and whether it started from the result view.
            SalamStatManager.getInstance().statEvent(
                "torririx_openBoxSuccess_web",
                hashMapOf(
                    "torririx_roomId_var" to roomId,
                    "torririx_hostId_var" to hostId,
                    "torririx_coinNum_var" to (if (1 == count) config.oneTimePrice else config.tenTimesPrice).toInt(),
                    "torririx_openWay_var" to (if (count == 1) "single" else "ten"),
                    "torririx_isFree_var" to (if (drawResult.isFree == 1) "Y" else "N"),
                    "torririx_isContinue_var" to (if (isFirstDraw) "N" else "Y"),
                    "torririx_entrancePosition_var" to (if (fromResult) "result" else "origin")
                )
            )
            // Cleared only after a success, so after a failed first attempt the next success is
            // still reported as the first.
            isFirstDraw = false

            // Posts the success on the room_behavior channel for other subscribers.
            EventBus.instance.post("room_behavior", "play_luckydraw_success")
        }
    }

    // 每 400ms 执行一次, 直到协程被取消
    suspend fun runRepeatedly(action: () -> Unit) {
        // Runs the action before the first delay, so the first call is immediate; cancellation
        // takes effect at the delay.
        action()
        delay(400)
        runRepeatedly(action)
    }

    /**
     * Clearing after super releases the view tree while the fragment instance itself may live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * On every resume, the avatar is rebound to the current user and the config is fetched again
     * and applied through ApplyConfigCallback, so prices and balance refresh when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        binding?.avatarLuckyDraw?.bindUser(UserCenterManager.getUser())
        lifecycleScope.launch {
            fetchLuckyDrawInfo(onSuccess = ApplyConfigCallback(this@LuckyDrawDialogFragment))
        }
    }

    /**
     * Match-parent in both directions lets the window cover the whole screen, so the outside-touch
     * check in initViews receives every touch.
     */
    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * History opens the records dialog for this room under a fixed tag, and both draw buttons
     * start draws marked as coming from the origin entrance.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_lucky_draw_rules -> {
                rules?.let { rules ->
                    LuckyDrawRuleDialogFragment().also {
                        it.arguments = Bundle().also { bundle ->
                            bundle.putString("data", rules)
                        }
                    }.show(activity)
                }
            }

            R.id.iv_lucky_draw_history -> {
                LuckyDrawRecordsDialogFragment().also {
                    it.arguments = Bundle().also { bundle ->
                        bundle.putString("room_id", roomId)
                    }
                }.show(activity, "lucky_draw_records")
            }

            R.id.btn_lucky_draw_one_time -> startDraw(1, false)
            R.id.btn_lucky_draw_ten_times -> startDraw(10, false)
            // Opens the recharge dialog with "room" as its source; if no dialog is returned,
            // nothing is shown.
            R.id.tv_lucky_draw_recharge -> {
                UserHomeManager.getRechargeDialog(UserHomeManager.instance, "room")?.show(activity)
            }
        }
    }

    /**
     * Key events on the dialog go to LuckyDrawKeyListener, which is given this fragment.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener(
                LuckyDrawKeyListener(this@LuckyDrawDialogFragment)
            )
        }
    }
}
