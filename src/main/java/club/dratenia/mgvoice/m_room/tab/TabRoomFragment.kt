/*
 * Hosts the room tab page: a ViewPager2 of child fragments with a tab strip, an activity banner
 * and a sign-in float button. Its tabs, titles, adapter and default index come from lazily built
 * factories. setupViews logs an experiment stat, wires the pager and clicks, starts a refresh and
 * picks the start page from the "page" argument or the default. Reloads go through refreshTabs,
 * and dialogs go through DialogController's queue, which is drained again on resume. binding
 * exists only between view creation and onDestroyView, so view access is null-safe.
 */
package club.dratenia.mgvoice.m_room.tab

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.core.model.ActivityRoll
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.ExperimentModel
import club.dratenia.mgvoice.core.model.GiftPackInfo
import club.dratenia.mgvoice.core.sign.SignFloatView
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.TorririxReturnUserDialogFragment
import club.dratenia.mgvoice.m_room.databinding.FragmentTabRoomBinding
import club.dratenia.mgvoice.m_room.new_person.NewPersonGiftPackDialog
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.StringCallback
import app.common.setupDefaultTabs
import app.common.FragmentListPagerAdapter
import eventbus.EventBus
import app.myroom.DailySignInLauncher
import app.myroom.MyRoomTabsProvider
import app.myroom.RecommendTabIndexProvider
import app.myroom.refreshActivityRollJob
import app.myroom.RoomTabAdapterFactory
import app.myroom.RoomTabRefreshInvoker
import app.myroom.RoomTabTitlesFactory
import app.myroom.SearchClickListener
import app.common.resource.DialogController
import app.common.resource.ResourceHelper
import com.alibaba.android.arouter.launcher.ARouter
import app.room.stat.FirstEnterRoomStat
import app.game.h5.StoreStatParams

/**
 * 房间tab首页
 */
@Route(path = "/room/tab", extras = 2)
class TabRoomFragment : BaseStatFragment(), StringCallback {

    companion object {

        /**
         * Bit 1 set skips the banner and bit 2 set skips the mine data. For example, flags 1
         * refreshes mine data only, 2 refreshes the banner only and 3 refreshes neither. The job
         * waits until the fragment is at least created.
         */
        @JvmStatic
        fun refreshTabs(fragment: TabRoomFragment, flags: Int) {
            val withMineData = (flags and 2) == 0
            val withBanner = (flags and 1) == 0

            fragment.lifecycleScope.launchWhenCreated { refreshActivityRollJob(fragment, withMineData, withBanner) }
        }

        /**
         * 显示新人礼包弹窗
         */
        @JvmStatic
        fun showGiftPackDialog(fragment: TabRoomFragment, info: GiftPackInfo) {
            // The pack is passed under the "arg_gift_pack" argument key, and a
            // RoomTabRefreshInvoker bound to this fragment is set as presenter.
            val giftPackDialog = NewPersonGiftPackDialog()
            val bundle = Bundle()
            bundle.putSerializable("arg_gift_pack", info)
            giftPackDialog.arguments = bundle
            giftPackDialog.presenter = RoomTabRefreshInvoker(fragment)

            // Goes through DialogController's queue instead of a direct show, and onResume asks
            // the queue again.
            DialogController.enqueue(giftPackDialog)
            DialogController.showNextDialog()
        }

        /**
         * 显示流失召回弹窗
         */
        @JvmStatic
        fun showReturnUserDialog(
            fragment: TabRoomFragment,
            roll: ActivityRoll,
            now: Boolean
        ) {
            val dialog = TorririxReturnUserDialogFragment()
            dialog.returnGiftData = roll.returnGiftData
            dialog.returnSource = roll.url
            dialog.presenter = RoomTabRefreshInvoker(fragment) as () -> Unit

            // Shows on the current activity, and shows nothing if the fragment has no activity.
            fun show() {
                fragment.activity?.let { activity ->
                    dialog.show(activity, "torririx_return_user_dialog")
                }
            }

            // With now set, the dialog is queued with dismissNotify on. Otherwise, as for banner
            // clicks, it is shown directly and bypasses the queue.
            if (now) {
                dialog.dismissNotify = true
                DialogController.enqueue(dialog)
                DialogController.showNextDialog()
                return
            }

            show()
        }
    }

    /**
     * The index in this array is used as the pager position by onValue and setupViews: mine is 0,
     * recommend 1 and new 2.
     */
    private val tabNames = arrayOf(
        "mine",
        "recommend",
        "new"
    )

    init {
        // Registered in the constructor, so the first-enter stat observer sees the fragment's
        // lifecycle from its first event.
        lifecycle.addObserver(FirstEnterRoomStat.observer)
    }

    /**
     * Each of these is built once, on first access, by the factory object given to lazy.
     */
    val fragments: ArrayList<BaseStatFragment> by lazy(MyRoomTabsProvider() as () -> ArrayList<BaseStatFragment>)
    private val tabTitles: ArrayList<String> by lazy(RoomTabTitlesFactory(this) as () -> ArrayList<String>)
    private val adapter by lazy(RoomTabAdapterFactory(this) as () -> FragmentListPagerAdapter)
    private val defaultTabIndex: Lazy<Number> = lazy(RecommendTabIndexProvider(this) as () -> Number)
    var binding: FragmentTabRoomBinding? = null

    var signFloatView: SignFloatView? = null

    var lastRefreshTime = 0L
    var needRefresh: Boolean = false
    var activityRolls: List<ActivityRoll>? = null

    /**
     * Switches the pager to the tab named by value, so "new" selects position 2. Blank values,
     * calls while the fragment is not visible and unknown names (index -1) change nothing.
     */
    override fun onValue(value: String?) {
        if (value.isNullOrBlank() || !isVisible) {
            return
        }
        val index = tabNames.indexOf(value)

        if ((index > -1) && (index < tabNames.size)) {
            binding?.tabRoomViewPager?.currentItem = index
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_tab_room

    override fun setupViews(view: View) {
        activity?.let { it.lifecycle.addObserver(DialogController) }

        // issueFeatureId becomes "-1" when the server type is null or empty. isSame compares the
        // server and local types, and isSupport checks the server type against
        // ExperimentModel.minePageSupport.
        val params = hashMapOf(
            "torririx_moduleId_var" to "mineListMerge",
            "torririx_useFeatureId_var" to (AppContentHolder.experimentMinePageType ?: "unknown"),
            "torririx_issueFeatureId_var" to (if (TextUtils.isEmpty(AppContentHolder.experimentServerMinePageType)) "-1" else AppContentHolder.experimentServerMinePageType!!),
            "torririx_isSame_var" to StoreStatParams.boolToYesNo(AppContentHolder.experimentServerMinePageType == AppContentHolder.experimentMinePageType),
            "torririx_isSupportId_var" to StoreStatParams.boolToYesNo(AppContentHolder.experimentServerMinePageType in ExperimentModel.minePageSupport)
        )
        SalamStatManager.getInstance().statEvent("torririx_useFeatureId", params)

        // Using the page count as the offscreen limit keeps every child page loaded, not just the
        // visible one.
        binding?.tabRoomViewPager?.offscreenPageLimit = adapter.itemCount
        binding?.tabRoomViewPager?.adapter = adapter
        binding?.run {
            if (tabRoomViewPager != null) {
                iTabLayout?.commonTablayoutSizeId?.setupDefaultTabs(
                    this.tabRoomViewPager!!,
                    tabTitles,
                    R.color.color_topTabSelectColor,
                    R.color.color_topTabUnSelectColor,
                    ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_20),
                    ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_20),
                    0,
                )
            }
        }
        binding?.tabRoomViewPager?.apply {
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val fragment: Fragment = fragments[position]
                }
            })
        }

        binding?.tabRoomSearch?.setOnClickListener(SearchClickListener())

        binding?.tabRoomActivityBanner?.setOnBannerItemClickListener(object :
            TabRoomActivityBanner.OnBannerItemClickListener {

            override fun onItemClick(roll: ActivityRoll) {
                // A gift pack takes priority over a return gift in state 0. Any other roll opens
                // its url through ARouter.
                when {
                    roll.giftPackInfo != null -> {
                        showGiftPackDialog(this@TabRoomFragment, roll.giftPackInfo!!)
                    }
                    roll.returnGiftData?.state == 0 -> {
                        showReturnUserDialog(this@TabRoomFragment, roll, now = false)
                    }
                    else -> {
                        ARouter.getInstance()
                            .build(Uri.parse(roll.url))
                            .navigation()
                    }
                }
            }
        })

        // Flags 1 refreshes mine data but not the banner.
        refreshTabs(this, 1)

        // For example, a "page" argument of "new" gives index 2 and jumps there. "mine" gives 0
        // and needs no jump. An unknown name gives -1, so isTarget stays false and the default
        // index below applies.
        var index = 0
        var taget = 0
        var isTarget = false
        val target = arguments?.getString("page")
        if (!TextUtils.isEmpty(target)) {
            index = tabNames.indexOfFirst { TextUtils.equals(it, target) }
            isTarget = (index >= 0)
            taget = if (isTarget) index else tabNames.size
        }

        if (taget > 0) {
            binding?.tabRoomViewPager?.setCurrentItem(taget, false)
        }

        // 如果没有目标，采用默认策略
        val fr: BaseStatFragment =
            fragments[(if (taget > fragments.size - 1) fragments.size - 1 else taget)]
        // With no matched target, the pager jumps without animation to the index from
        // RecommendTabIndexProvider.
        if (!isTarget) {
            binding?.tabRoomViewPager?.setCurrentItem(defaultTabIndex.value.toInt(), false)
            val fragment = fragments[defaultTabIndex.value.toInt()]
        }

        signFloatView = view.findViewById(R.id.sign_float)
        signFloatView!!.onClickCallback = DailySignInLauncher(this) as () -> Unit
    }

    override fun getPageName(): String {
        return "";
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentTabRoomBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 1000 reloads with flags 3, which skips both mine data and
        // banner.
        if (requestCode == 1000) {
            refreshTabs(this@TabRoomFragment, 3)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use this fragment as lifecycle owner. The payload must be a Number, or the
        // cast throws. It is copied to the clipboard as text, then a banner-only refresh (flags 2)
        // runs, both only while an activity is attached.
        EventBus.instance.observe<Any>(this, "tag_show_return_user_dialog") { args ->
            val id = (args as Number).toInt()
            activity?.let { ctx ->
                val clipboard =
                    ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label", id.toString())
                clipboard.setPrimaryClip(clip)
                refreshTabs(this@TabRoomFragment, 2)
            }
        }

        // The payload must be a Boolean that toggles the sign-in float's red dot, and it is
        // dropped if the float view is not set up yet.
        EventBus.instance.observe<Any>(this, "tag_daily_sign_in_lucky_package_red") { args ->
            val show = args as Boolean
            signFloatView?.let {
                it.setRedDotShow(show)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here so the destroyed views are not held, and later view code sees null.
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Children are notified before this fragment's own super call runs.
        for (f in fragments) {
            f.onHiddenChanged(hidden);
        }
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        // Each resume gives the dialog queue another chance to show a pending dialog.
        DialogController.showNextDialog()

        // Runs only when needRefresh is set and more than 1000 ms have passed since the last run.
        // A resume 600 ms after that run is skipped and leaves lastRefreshTime unchanged.
        if (needRefresh && System.currentTimeMillis() - lastRefreshTime > 1000) {
            lastRefreshTime = System.currentTimeMillis()
            if (!activityRolls.isNullOrEmpty()) {
                activityRolls?.let { list ->
                    val it = list.iterator()
                    while (it.hasNext()) {
                        it.next().dataLink
                    }
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // On becoming visible, the hint goes only to the child at the pager's current position, so
        // only the displayed page is marked visible.
        if (binding != null && binding!!.tabRoomViewPager != null && isVisibleToUser) {
            fragments[(if (binding != null && binding!!.tabRoomViewPager != null) binding!!.tabRoomViewPager.currentItem else 0)].setUserVisibleHint(
                true
            )
        }
    }
}
