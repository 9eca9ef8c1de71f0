/*
 * Shows the medal ranking screen: a transparent status bar with the toolbar below it, a large
 * background image, two tabs and a ViewPager2 with two ranking pages. Two MedalRankingListFragment
 * instances are created with rankType 1 and 2 and kept in fields. The pager adapter and its page
 * callback both receive this activity. selectTab keeps the two tabs' selected states opposite each
 * other. showRulesDialog opens a dialog with the rule text, reached through the question icon on
 * the right of the toolbar.
 */
package club.dratenia.mgvoice.m_userhome.badge

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.BaseToolbarActivity
import device.DeviceInfo
import app.medal.ClickActionHandler
import app.medal.MedalRankingPagerAdapter
import app.medal.RankingPageChangeCallback
import app.medal.TabOrLogoutClickListener
import app.medal.TabSwitchOrRestartClickListener
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ScreenUtils

/**
 * 徽章排行榜
 */
@Route(path = "/me/medal_ranking_list")
class MedalRankingListActivity : BaseToolbarActivity() {

    var pager: ViewPager2? = null
    var quarterTab: TextView? = null
    var historyTab: TextView? = null
    var quarterFragment: MedalRankingListFragment? = null
    var historyFragment: MedalRankingListFragment? = null

    override fun getLayoutId2() = R.layout.activity_medal_ranking_list

    override fun initViews2() {
        val statusBarHelper = statusBar
        // Default status bar handling is turned off and the bar made transparent. apply is called
        // only after all the settings are made.
        statusBarHelper.params.let {
            it.enabled = false
            statusBarHelper.statusBarColor(android.R.color.transparent)
        }
        statusBarHelper.statusBarStyle(0f, false)
        statusBarHelper.apply()
        setupToolbar(ResourceHelper.getStr(R.string.medal_ranking_list_title), R.drawable.ic_back_arrow_white)
        (toolbar.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            topMargin = DeviceInfo.getStatusBarHeight(this@MedalRankingListActivity)
        }
        val screenWidth = ScreenUtils.getScreenWidth()
        findViewById<ImageView>(R.id.iv_bg)?.layoutParams?.let {
            it.width = screenWidth
            // The height is 1.25 times the width. For example, a 1080px-wide screen gives a 1080 x
            // 1350 image area.
            it.height = (screenWidth * 1.25f).toInt()
        }
        // rankType 1 and 2 set the two pages apart. Both fragments exist before the pager adapter
        // is attached.
        quarterFragment = MedalRankingListFragment().apply {
            arguments = Bundle().apply {
                putInt("rankType", 1)
            }
        }
        historyFragment = MedalRankingListFragment().apply {
            arguments = Bundle().apply {
                putInt("rankType", 2)
            }
        }
        pager = findViewById(R.id.vp_rankingList)
        quarterTab = findViewById(R.id.tv_quarter)
        historyTab = findViewById(R.id.tv_history)
        // Marks the quarter tab selected before any listener or adapter is set.
        selectTab(DEFAULT_TAB)
        quarterTab?.setOnClickListener(TabSwitchOrRestartClickListener(this, 0))
        historyTab?.setOnClickListener(TabOrLogoutClickListener(this, 0))
        pager?.adapter = MedalRankingPagerAdapter(this)
        pager?.registerOnPageChangeCallback(
            RankingPageChangeCallback(this)
        )
        setRightImage(R.drawable.ic_question_white, ClickActionHandler(this, 0))
    }


    override fun needsDefaultStatusBar() = false

    @ColorRes
    override fun getTitleTextColor() = R.color.white

    @ColorRes
    override fun getToolbarColor() = R.color.transparent

    override fun isRulesPage() = true

    fun selectTab(index: Int) {
        // Any index other than DEFAULT_TAB selects the history tab, so only 0 and non-zero are
        // told apart.
        if (index == DEFAULT_TAB) {
            quarterTab?.isSelected = true
            historyTab?.isSelected = false
        } else {
            quarterTab?.isSelected = false
            historyTab?.isSelected = true
        }
    }


    fun showRulesDialog(rule: String) {
        ResourceHelper.getStr(R.string.word_rules).let {
            // The title is the rules string and the message is rule. The message gets more_lines
            // and START gravity, and showCancel is turned off.
            val dialog = ConfirmDialog().apply {
                arguments = BundleUtils.createBundle(
                    "title", it,
                    "message", rule
                ).apply {
                    putBoolean("more_lines", true)
                    putInt("text_message_gravity", Gravity.START)
                }
                showCancel = false
            }
            dialog.show(this)
        }
    }

    companion object {
        const val DEFAULT_TAB = 0
    }
}
