package club.dratenia.mgvoice

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.binding.TabPanelBinding
import app.common.ActivityRootLayouts
import app.common.StringCallback
import app.common.BaseActivity
import app.lifecycle.ForegroundTracker
import app.lifecycle2.checkAppUpdate
import app.room.dialog.DialogDismissListener
import club.dratenia.lib_ui.widget.TabPanel
import club.dratenia.mgvoice.dialog.sign.DialogBigBossSign
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import eventbus.EventBus
import kotlinx.coroutines.launch

/**
 * The home screen: a tab panel over a container that shows one tab fragment at a time. The route
 * extras pick the tab and the page inside it; a splash ad's deeplink is opened once home is shown.
 */
@Route(path = "/home/tab")
class MainActivity : BaseActivity(), ActivityRootLayouts {
    @JvmField
    @Autowired
    var tab: String? = null

    @JvmField
    @Autowired
    var page: String? = null

    @JvmField
    @Autowired
    var isFormLogin: Boolean = false

    @JvmField
    @Autowired(name = "click_ad_deeplink")
    var clickAdDeeplink: String? = null

    var binding: TabPanelBinding? = null

    var currentTab: MainTab? = null

    /** Set once the update check has had an answer from the server. */
    var networkReady = false

    override fun getLayoutId2(): Int = R.layout.activity_main

    override fun getViewBinding(): androidx.viewbinding.ViewBinding? = binding

    override fun isMainActivity(): Boolean = true

    override fun initViews2() {
        val root = findViewById<ConstraintLayout>(R.id.root_layout)
        val binding = TabPanelBinding(
            root,
            findViewById(R.id.content_layout),
            findViewById<FrameLayout>(R.id.frame_container),
            findViewById<TabPanel>(R.id.tab_panel)
        )
        this.binding = binding
        binding.tabPanel.setOnTabListener(MainTabListener(this))
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, DialogDismissListener(this))
        lifecycle.addObserver(LauncherBadgeHelper(this))
        lifecycleScope.launch { checkAppUpdate(this@MainActivity) }
        // The Big Boss Club sign-in reward (IM 1019) shows its coins on the screen in front.
        EventBus.observe<Int>(this, "tag_big_boss_club_sign") { coin ->
            val front = ForegroundTracker.getInstance().currentActivity as? FragmentActivity ?: this
            DialogBigBossSign().apply { arguments = Bundle().apply { putInt("coin", coin) } }.show(front, "big_boss_sign")
        }
        openRequestedTab()
    }

    override fun handleIntent(intent: Intent?, isCreate: Boolean) {
        super.handleIntent(intent, isCreate)
        // On create the views are not there yet: initViews2 opens the tab.
        if (!isCreate && binding != null) {
            openRequestedTab()
        }
    }

    /** Shows the tab the extras ask for (the first tab when none), then the ad's deeplink if any. */
    private fun openRequestedTab() {
        val requested = MainTab.fromId(tab) ?: currentTab ?: MainTab.values()[0]
        switchTab(requested)
        tabController()?.selectTab(requested.key)
        val deeplink = clickAdDeeplink
        if (!deeplink.isNullOrEmpty()) {
            clickAdDeeplink = null
            ARouter.getInstance().build(Uri.parse(deeplink)).navigation(this)
        }
    }

    /** The panel that marks the selected tab. */
    fun tabController(): TabPanel? = binding?.tabPanel

    /**
     * Shows the tab's fragment in the container, made from its route on first use and kept
     * (hidden) afterwards; the requested page goes to it as the "page" argument.
     */
    fun switchTab(tab: MainTab?) {
        if (tab == null) return
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        var fragment = manager.findFragmentByTag(tab.key)
        val args = Bundle()
        val page = page
        if (!page.isNullOrEmpty() && this.tab == tab.key) {
            args.putString("page", page)
            this.page = null
        }
        if (fragment == null) {
            fragment = ARouter.getInstance().build(tab.path).with(args).navigation(this) as Fragment?
                ?: return
            // ARouter hands its extras only to framework and support-library fragments, not androidx ones.
            fragment.arguments = args
            transaction.add(R.id.frame_container, fragment, tab.key)
        } else if (!args.isEmpty) {
            fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(args) }
            // A tab made earlier reads no arguments again: once shown, it is handed the page.
            val shown = fragment
            transaction.runOnCommit {
                (shown as? StringCallback)?.onValue(page)
                if (tab == MainTab.DISCOVER) EventBus.post("tag_find_tab_changed", page)
            }
        }
        for (other in manager.fragments) {
            if (other !== fragment && other.tag != null && MainTab.fromId(other.tag) != null) {
                transaction.hide(other)
            }
        }
        transaction.show(fragment)
        transaction.commitAllowingStateLoss()
        currentTab = tab
    }
}
