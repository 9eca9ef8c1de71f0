/*
 * Builds the "my room" tab: a card for creating a room sized from the screen width, a ViewPager2
 * of list pages with a tab strip, and a one-time guide dialog that points at the create card. The
 * pager, its adapter and the page list are lazy and share one fragments list, and the page that is
 * showing is kept in currentFragment for visibility reports. requestRoomList subscribes a
 * MyRoomLoadCallback to the lazy eventBus value, runs on resume and on room create/edit events,
 * and the requested flag lets only one such subscription start while it stays true. The binding
 * lives from getViewBinding to onDestroyView, so every view access goes through the nullable
 * mBinding.
 */
package club.dratenia.mgvoice.m_room.tab

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.chat.helper.FragmentInvokeAction
import app.common.FragmentListPagerAdapter
import app.common.setupColoredTabs
import app.common.resource.ResourceHelper
import app.myroom.ConfigLoadFactory
import app.myroom.CreateMyRoomClickListener
import app.myroom.MyRoomLoadCallback
import app.myroom.MyRoomPagerFragmentsFactory
import app.myroom.MyRoomRefreshTask
import app.myroom.ViewLifecycleConsumer
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.core.guide_dialog.BaseGuideDialog
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.databinding.FragmentTabMyRoomBinding
import com.jakewharton.rxbinding3.view.clicks
import device.DeviceInfo
import eventbus.EventBus
import eventbus.EventListener
import kotlin.math.roundToInt
import app.image.DpConverter as DensityUtils
import storage.KeyValueStore

class TabMyRoomFragment : BaseStatFragment() {

    @SuppressLint("CheckResult")
    override fun setupViews(view: View) {
        if (activity != null) {
            //按屏幕宽度计算卡片高度
            mBinding?.iMyRoomCreateRoom?.clRoot?.apply {
                // Height is 0.287 of the screen width less the qb_px_5 margin on both sides; for
                // example, a 1080 px screen with a 10 px margin gives (1080 - 20) * 0.287 =
                // 304.22, rounded to 304 px.
                layoutParams.height = ((DeviceInfo.getScreenWidth(activity!!) - ResourceHelper.getDimension(R.dimen.qb_px_5) * 2) * 0.287f).roundToInt()
            }
        }

        mBinding?.tabMyRoomViewPager?.apply {
            // Keeps every page alive off screen, since the limit equals the page count; reading
            // adapter here creates the lazy adapter and the fragments list.
            offscreenPageLimit = this@TabMyRoomFragment.adapter.itemCount
            adapter = this@TabMyRoomFragment.adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The bounds check means an out-of-range position leaves currentFragment
                    // unchanged instead of throwing.
                    if (position >= 0 && position < fragments.size) {
                        currentFragment = fragments[position]
                        currentFragment?.postVisibleReport()
                    }
                }
            })

            // Runs once, just before the pager's first draw, and moves it to the second page
            // (index 1).
            OneShotPreDrawListener.add(this, ShowSecondPageRunnable(this, this@TabMyRoomFragment))

            if (mBinding?.tabMyRoomViewPager != null) {
                mBinding?.iTabLayout?.commonTablayoutId?.let { tab ->
                    tab.setupColoredTabs(mBinding!!.tabMyRoomViewPager!!,tabTitles,R.color.color_D37421,R.color.color_BA9854,R.drawable.hot_county_bg_shape)
                }
            }
        }
        mBinding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.let {
            it.clicks().subscribe(ViewLifecycleConsumer(this))
        }

        EventBus.apply {
            observe(this@TabMyRoomFragment, "tag_room_create_success", object : EventListener<Any>() {
                override fun onEvent(data: Any) {
                    // A newly created room always triggers a reload.
                    requestRoomList()
                }
            })
            observe(this@TabMyRoomFragment, "tag_room_edit_success",object : EventListener<Any?>() {
                override fun onEvent(data: Any?) {
                    // Edit events reload only when the payload is a FullRoomBean; any other
                    // payload or null is ignored.
                    if (data is FullRoomBean) requestRoomList()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        requestRoomList()
    }



    override fun getPageName(): String {
        return "myRoomPage"
    }

    override fun getScreenName(): String {
        return "myRoomPage"
    }

    override fun reportPageShow() {
        super.reportPageShow()
        // Forwards the page-show report to the page the pager shows now, if one has been selected.
        currentFragment?.postVisibleReport()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_my_room
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // The binding is stored before it is returned, because setupViews and the guide code read
        // it through mBinding.
        mBinding = FragmentTabMyRoomBinding.inflate(inflater, container, false)
        return mBinding!!
    }

    override fun isChatFansPage(): Boolean {
        return true
    }
    override fun isFamilyRankPage(): Boolean {
        return true
    }

    private class ShowSecondPageRunnable(
        private val view: View,
        private val fragment: TabMyRoomFragment
    ) :
        Runnable {
        override fun run() {
            fragment.mBinding?.tabMyRoomViewPager?.currentItem = 1
        }
    }



    /**
     * Shared by the pager adapter and onPageSelected, so positions in the pager match indexes in
     * this list.
     */
    private val fragments by lazy(MyRoomPagerFragmentsFactory() as () -> ArrayList<MyRoomBaseFragment>)
    private val tabTitles by lazy(FragmentInvokeAction(this, 1) as () -> List<String>)

    private val adapter by lazy {
        val adapter = FragmentListPagerAdapter(this, fragments)
        return@lazy adapter
    }

    /* ================== 创建房间引导 ================== */
    private val eventBus by lazy(ConfigLoadFactory())
    private var disposable: MyRoomLoadCallback? = null
    /**
     * Counts checks that found the create card clipped; tryShowCreateRoomGuide stops once it
     * exceeds 3.
     */
    private var guideCheckCount = 0
    internal var guideEnabled = false
    private val createRoomGuideRunnable = MyRoomRefreshTask(this)

    internal var requested: Boolean = false

    fun requestRoomList() {
        // While requested is true, later calls return at once, so resume and event triggers do not
        // stack subscriptions.
        if (requested) return
        requested = true
        MyRoomLoadCallback(this).also {
            eventBus.subscribe(it)
        }.run {
            disposable = this
        }
    }

    override fun onDestroy() {
        disposable?.apply {
            // Disposes only a subscription that is still live; a fragment that never requested
            // skips this, as disposable is null.
            if (!isDisposed) {
                dispose()
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pending guide retry must be removed before mBinding is cleared, because the
        // container view is reached through the binding.
        mBinding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.removeCallbacks(
            createRoomGuideRunnable
        )
        mBinding = null
    }

    fun tryShowCreateRoomGuide() {
        // With the limit above 3, checks with counts 0 to 3 may each post a retry, so at most four
        // delayed retries are posted.
        if (!isAdded || guideCheckCount > 3 || !guideEnabled) return
        val rect = Rect()
        mBinding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.getGlobalVisibleRect(rect)
        // The card counts as not fully shown if its visible rect starts less than 15 dp from the
        // screen's left edge or is narrower than the view; a null binding gives a width of 0 here.
        if (rect.left < DensityUtils.dp2px(15f) || rect.width() != (mBinding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.width ?: 0)) {
            // 有可能卡片未显示完全
            guideCheckCount += 1
            mBinding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.postDelayed(
                createRoomGuideRunnable,
                300
            )
        } else {
            // No guide is shown while currentRoom is set.
            if (currentRoom != null) return
            val forceShowGuide: Boolean? = false
            val shared =
                KeyValueStore.getInstance("")
            // As forceShowGuide is always false, the stored flag alone decides, so the guide
            // appears at most once per store.
            val needShowGuide = forceShowGuide == true || !shared.getBoolean("key_had_show_create_room_guide", false)
            if (needShowGuide) {
                val guideDialog = BaseGuideDialog.Factory.newInstance(
                    rect,
                    getString(R.string.guide_tips_create_room),
                    resources.getDimension(R.dimen.qb_px_10),
                    56
                )
                guideDialog.presenter = CreateMyRoomClickListener(this@TabMyRoomFragment)

                guideDialog.show(activity)
                // The flag is written after show, so later checks find it set and skip the dialog.
                shared.put("key_had_show_create_room_guide", true)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The guide is tried only when this fragment is resumed and visible and its parent also
        // reports itself visible.
        if (isVisibleToUser && isResumed && userVisibleHint) {
            if (parentFragment?.userVisibleHint == true) {
                tryShowCreateRoomGuide()
            }
        }
    }

    var mBinding: FragmentTabMyRoomBinding? = null


    private var currentFragment: MyRoomBaseFragment? = null

    internal var currentRoom: BaseRoomBean? = null

}
