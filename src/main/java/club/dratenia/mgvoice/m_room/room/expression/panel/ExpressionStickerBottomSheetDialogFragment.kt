/*
 * Builds and runs the room's bottom sheet of expression stickers and mini-game entries, with a
 * horizontal tab strip over a ViewPager2 that has one grid page per tab. initViews wires the tab
 * list and pager, then loadConfig renders from the stored v2 config or falls back to a network
 * fetch. Both paths end in renderTabs, which fills the shared sections list that each page
 * fragment reads by index. currentPage is kept in step by the pager callback and the restore
 * logic, and sendExpression reports it. Rx requests go into disposables, cleared in onDestroyView;
 * coroutines run in a MainScope cancelled only in onDestroy.
 */
package club.dratenia.mgvoice.m_room.room.expression.panel

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import eventbus.EventBus
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionBean
import club.dratenia.mgvoice.core.arouter.provider.expression.ExpressionResData
import club.dratenia.mgvoice.core.model.game.MiniGameModel
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_login.BaseRequestCallback
import club.dratenia.mgvoice.m_room.databinding.DialogRoomExpressionStickerBottomBinding
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.dialog.RoomBottomSheetDialogFragment
import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionConfigModel
import expression.ExpressionSheetExpander
import expression.ExpressionTab2
import expression.ExpressionTabAdapter
import expression.sendMiniGameLambda
import expression.SwitchCallback
import app.expression.ExpressionManager
import app.common.RoomCache
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.common.context.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.room.api.RetrofitClients
import stat.GameStatNames
import toast.ToastUtil
import storage.KeyValueStore
import com.blankj.utilcode.util.NetworkUtils
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope through the MainScope field, so a bare launch here runs on the main
 * thread and stops when onDestroy cancels scope.
 */
class ExpressionStickerBottomSheetDialogFragment : RoomBottomSheetDialogFragment(), CoroutineScope {
    var binding: DialogRoomExpressionStickerBottomBinding? = null
    var tabAdapter: ExpressionTabAdapter? = null
    var currentPage = 0
    /**
     * Tabs that have at least one item, in config order; page fragments look up their content here
     * by position, so it must be set before PageAdapter is attached.
     */
    var sections: List<ExpressionTab2> = emptyList()

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    val scope: CoroutineScope = MainScope()
    override fun getWidthLayout(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    override fun getGravity(): Int = Gravity.BOTTOM
    override fun getLayoutId(): Int = 0

    /**
     * Keeps the inflated binding in the field; initViews and every later UI method read it from
     * there and return early once it is null.
     */
    override fun getViewBinding(inflater: LayoutInflater, contain: ViewGroup?,): ViewBinding  { binding = DialogRoomExpressionStickerBottomBinding.inflate(inflater, contain, false); return binding!! }

    override fun initViews(view: View) {
        val b = binding ?: return
        roomId = arguments?.getString("room_id").orEmpty()
        creatorId = arguments?.getString("creator_id").orEmpty()
        b.rvExpressionStickerTabs.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                requireContext(),
                androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false
            )
        // The tab adapter gets the binding, so its callback can reach the pager directly.
        val adapter = ExpressionTabAdapter(SwitchCallback(b, 0))
        tabAdapter = adapter
        b.rvExpressionStickerTabs.adapter = adapter
        b.vpExpressionStickerPages.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // With state saving off, the pager does not restore its own pages after recreation; its
        // content always comes from renderTabs.
        b.vpExpressionStickerPages.isSaveEnabled = false

        b.vpExpressionStickerPages.registerOnPageChangeCallback(pageChangeListener)
        b.expressionStickerLoading.retryListener = object : ExpressionLoading.RetryListener {
            // Retry always goes to the network, not back to the stored config.
            override fun onRetry() = fetchExpressionConfig()
        }
        loadConfig()
    }

    /**
     * Detaches the listener and adapter and disposes pending requests while binding is still set,
     * then drops the binding; the coroutine scope is left running until onDestroy.
     */
    override fun onDestroyView() {
        binding?.vpExpressionStickerPages?.unregisterOnPageChangeCallback(pageChangeListener)
        binding?.vpExpressionStickerPages?.adapter = null
        tabAdapter = null
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tells the room's bottom bar that the expression panel is closed; skipped if the host is
        // not a RoomActivity.
        val bottomView = (activity as? RoomActivity)?.bgMusicHolder?.bottomView
        bottomView?.setExpressionShow(false)
        bottomView?.refreshBottomBar()
    }

    override fun onResume() {
        super.onResume()
        // Posted to the decor view so it runs on the UI thread after the dialog window's pending
        // layout.
        dialog?.window?.decorView?.post(ExpressionSheetExpander(this))
    }

    /**
     * Logs the play event for every game, but acts only for game types 1 and 2, and only with a
     * network connection and a non-blank roomId; any other case just returns after the stat.
     */
    fun startMiniGame(gameModel: MiniGameModel) {
        val params = HashMap<String, Any?>()
        params["torririx_gameName_var"] = GameStatNames.nameOf(gameModel.gameType)
        params["torririx_hostId_var"] = creatorId
        params["torririx_roomId_var"] = roomId
        SalamStatManager.getInstance().statEvent("torririx_playGame", params)
        when (gameModel.gameType) {
            1, 2 -> {
                if (!NetworkUtils.isConnected()) {
                    ToastUtil.show(R.string.notice_network_unavailable)
                    return
                }
                if (roomId.isNotBlank()) {
                    // Runs in this fragment's scope, so the send stops if the fragment is
                    // destroyed first.
                    launch {
                        sendMiniGameLambda(this@ExpressionStickerBottomSheetDialogFragment, gameModel)
                    }
                    return
                }
            }
        }
    }

    val disposables = CompositeDisposable()
    var roomId = ""
    var creatorId = ""
    /**
     * Logs a send event, checks connectivity, posts the send request, and closes the sheet at once
     * without waiting for the response.
     */
    fun sendExpression(roomId: String, data: ExpressionResData) {
        val params = HashMap<String, Any?>()
        params["torririx_isFree_var"] = if (data.price == 0L) "Y" else "N"
        params["torririx_emojiId_var"] = data.id.toString()
        params["torririx_coinNum_var"] = data.price
        // Reported 1-based: currentPage 0 is sent as "1".
        params["torririx_pageNum"] = (currentPage + 1).toString()
        params["torririx_roomId_var"] = roomId
        val roomActivity = activity as? RoomActivity
        params["torririx_roomPos_var"] = if (roomActivity != null) roomActivity.getRoomSourceName() else "unkown"
        params["torririx_hostId_var"] = RoomCache.getRoom(roomId).toString()
        SalamStatManager.getInstance().statEvent("torririx_sendEmoji", params)
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(R.string.notice_network_unavailable)
            return
        }
        val callback = object : BaseRequestCallback<Any>(2) {
            override fun handleResult(data: Any?) {
                val resp = data as ExpressionBean
                EventBus.instance.post("room_behavior", "send_emoticon_success")
            }
            override fun printError(ex: Throwable, code: Int, msg: String, jsonObject: JSONObject?) {
                super.printError(ex, code, msg, jsonObject)
                // Server-side errors of type CustomHttpException are handled by their own
                // logError; any other failure shows the message as a toast.
                if (ex is CustomHttpException) {
                    ex.logError(activity, null)
                    return
                }
                ToastUtil.show(msg)
            }
        }
        val requestParams: MutableMap<String, Any> = LinkedHashMap()
        requestParams["expression_id"] = data.id
        requestParams["room_id"] = roomId
        RetrofitClients.getRoomApi().sendExpression(requestParams)
            .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback)
        (callback.data as Disposable?)?.let { disposables.add(it) }
        dismissAllowingStateLoss()
    }

    /**
     * Turns a config into sections and shows them, or shows the error view when nothing is left to
     * show.
     */
    fun renderTabs( model: ExpressionConfigModel?) {
        val b = binding ?: return
        // Each tab's expressions are copied into a new list; a tab that ends up empty is dropped.
        // For example, tab 2 with 3 expressions gives 5 items, while tab 5 with none is dropped.
        sections = model?.tabs.orEmpty().mapNotNull { tab -> val item = tab.expression.orEmpty().toCollection(ArrayList<Any>())
            // 小游戏入口放在该分组最前面
            if (tab.id == 2) { item.add(0, MiniGameModel.MINI_GAME_DICE)
                item.add(1, MiniGameModel.MINI_GAME_FINGER_GUESS) }
            if (item.isEmpty()) null else ExpressionTab2(tab.id.toString(), tab.name.orEmpty(), tab.icon, item)
        }
        // With no sections the strip and pager are emptied, so the error view with its retry is
        // the only content.
        if (sections.isEmpty()){ tabAdapter?.apply {
                tabs = emptyList()
                selectedIndex = 0
                notifyDataSetChanged()
            }
            b.vpExpressionStickerPages.adapter = null; showError()
        } else { binding?.apply {
                expressionStickerLoading.visibility = View.GONE
                rvExpressionStickerTabs.visibility = View.VISIBLE
                vpExpressionStickerPages.visibility = View.VISIBLE
            }
            val restorePage = currentPage
            tabAdapter?.apply {
                tabs = sections
                // The strip's selection is reset to 0 when the saved page or the current selection
                // is outside the new tab range.
                if (restorePage >= 0 && restorePage < sections.size) {
                    if (selectedIndex < 0 || selectedIndex >= sections.size) {
                        selectedIndex = 0
                    }
                } else {
                    selectedIndex = 0
                }
                notifyDataSetChanged()
            }
            // sections is non-empty here, so lastIndex is at least 0; a saved page 4 with 3 tabs
            // is clamped to 2.
            val page = restorePage.coerceIn(0, sections.lastIndex)
            // Keeps every page alive, so pages are not rebuilt while swiping.
            b.vpExpressionStickerPages.offscreenPageLimit = sections.size
            b.vpExpressionStickerPages.adapter = PageAdapter()
            b.vpExpressionStickerPages.setCurrentItem(page, false)
            val adapter = tabAdapter
            // setCurrentItem may not fire onPageSelected, for example when the pager is already on
            // that page, so the strip highlight is synced here as well.
            if (adapter != null && page != adapter.selectedIndex && page >= 0 && page < adapter.tabs.size) {
                val previous = adapter.selectedIndex
                adapter.selectedIndex = page
                adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(page)
            }
            currentPage = page
        }
    }

    /**
     * Mirrors swipes into currentPage and the strip; both the old and new rows are redrawn so only
     * one stays highlighted.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            val adapter = tabAdapter
            if (adapter != null && position != adapter.selectedIndex && position >= 0 && position < adapter.tabs.size) {
                val previous = adapter.selectedIndex
                adapter.selectedIndex = position
                adapter.notifyItemChanged(previous)
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Prefers the stored v2 config and fetches only when it has no tabs; the result is also put
     * into ExpressionManager.config, which fetchExpressionConfig reads later.
     */
    fun loadConfig() {
        // 清除旧版本的表情配置缓存，只读取 v2
        KeyValueStore.getInstance("").remove("key_sp_expression_config")
        val json = KeyValueStore.getInstance("").getString("key_sp_expression_config_v2", "")
        val cache = if (json != null && !json.isBlank()) {
            JsonUtils.fromJson(ExpressionConfigModel::class.java, json)
        } else {
            null
        }
        ExpressionManager.config = cache
        val models = cache?.tabs.orEmpty()
        // If stored tabs exist but all are empty, renderTabs shows the error view and no fetch
        // starts until the user retries.
        if ( models.isNotEmpty()) {
            renderTabs(cache); return
        }
        fetchExpressionConfig()
    }

    /**
     * Shows the spinner, hides strip and pager, then requests the config; success renders whatever
     * ExpressionManager.config holds when the callback runs, and failure or no tabs shows the
     * error view.
     */
    fun fetchExpressionConfig() {
        binding?.apply {
            expressionStickerLoading.visibility = View.VISIBLE
            if (expressionStickerLoading.visibility != View.VISIBLE) {
                expressionStickerLoading.visibility = View.VISIBLE
            }
            expressionStickerLoading.loadingView.visibility = View.VISIBLE
            expressionStickerLoading.errorView.visibility = View.GONE
            rvExpressionStickerTabs.visibility = View.INVISIBLE
            vpExpressionStickerPages.visibility = View.INVISIBLE
        }
        val callback = object : BaseRequestCallback<Any>(2) {
            override fun handleResult(data: Any?) {
                val model = data as ExpressionConfigModel
                val cache = ExpressionManager.config
                val list = cache?.tabs.orEmpty()
                if (list.isNotEmpty()) {
                    binding?.apply {
                        expressionStickerLoading.visibility = View.GONE
                        rvExpressionStickerTabs.visibility = View.VISIBLE
                        vpExpressionStickerPages.visibility = View.VISIBLE
                    }
                    renderTabs(cache)
                } else {
                    showError()
                }
            }
            override fun printError(ex: Throwable, code: Int, msg: String, jsonObject: JSONObject?) {
                super.printError(ex, code, msg, jsonObject)
                showError()
            }
        }
        ExpressionManager.fetchConfig().subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(callback)
        (callback.data as Disposable?)?.let { disposables.add(it) }
    }

    /**
     * Swaps the spinner for the error view and hides the strip and pager, leaving the retry
     * control visible.
     */
    fun showError() { binding?.apply {
            expressionStickerLoading.visibility = View.VISIBLE
            if (expressionStickerLoading.visibility != View.VISIBLE) {
                expressionStickerLoading.visibility = View.VISIBLE
            }
            expressionStickerLoading.loadingView.visibility = View.GONE
            expressionStickerLoading.errorView.visibility = View.VISIBLE
            rvExpressionStickerTabs.visibility = View.INVISIBLE
            vpExpressionStickerPages.visibility = View.INVISIBLE
        }
    }

    /**
     * Each page gets only its index as an argument; the items are read from sections when its view
     * is created.
     */
    inner class PageAdapter : FragmentStateAdapter(this@ExpressionStickerBottomSheetDialogFragment) {
        override fun getItemCount(): Int = sections.size
        override fun createFragment(i: Int): Fragment = ExpressionStickerGridPageFragment() .apply { arguments = Bundle().apply { putInt("arg_page_index", i) } }
    }
}
