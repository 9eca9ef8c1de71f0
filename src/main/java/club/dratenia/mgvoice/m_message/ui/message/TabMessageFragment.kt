/*
 * Sets up the message tab once its view exists: the "more" button gets its popup and click
 * listener, and the pager gets the fragments ChatTabsFactory returns, tied to a three-title tab
 * bar. tabBadgeState is shared state: the page callback reads its count and writes the current
 * page, and both decide whether the dot shows. The family red dot LiveData is observed for the
 * view's lifetime through GiftCountObserver, which is given the whole fragment. createMoreMenu
 * builds the popup with two rows, each bound to its own click listener and callback.
 */
package club.dratenia.mgvoice.m_message.ui.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.chat.handlers2.ChatTabsFactory
import app.chat.handlers2.ClearUnreadAction
import app.chat.handlers2.GiftCountObserver
import app.chat.handlers2.OpenFamilyNotificationsAction
import app.chat.handlers2.UnreadPopupClickListener
import app.common.FragmentListPagerAdapter
import app.common.resource.ResourceHelper
import app.common.setupDefaultTabs
import chat.dialog.BackKeyDismissListener
import chat.dialog.CustomPopupWindow
import chat.dialog.DialogActionClickListener
import chat.dialog.WelcomeGiftClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout

/**
 * The home screen's message tab: conversations, follows and fans in a pager, and a "more" menu
 * (clear all unread, family notifications) whose button carries the family red dot.
 */
@Route(path = "/message/tab", extras = 2)
class TabMessageFragment : BaseStatFragment() {

    /** The "more" menu, shown under its button by UnreadPopupClickListener. */
    @JvmField
    var moreMenuPopup: CustomPopupWindow? = null

    /** The red dot of the "more" button: shown on the first page while the family count is positive. */
    val tabBadgeState = BadgeState()

    /**
     * Lazy, so the factory runs once, on first use in initView, and the adapter and the offscreen
     * limit see the same list.
     */
    private val fragments: List<BaseStatFragment> by lazy {
        @Suppress("UNCHECKED_CAST")
        ChatTabsFactory().invoke() as List<BaseStatFragment>
    }

    override fun getLayoutId(): Int = R.layout.fragment_tab_message

    override fun getPageName(): String = "messagePage"

    override fun initView(view: View) {
        val moreView = view.findViewById<ImageView>(R.id.iv_message_more)
        tabBadgeState.state = view.findViewById(R.id.v_message_more_dot)
        // The popup exists before the click listener is set, so the first tap already has a menu
        // to show.
        moreMenuPopup = createMoreMenu(moreView)
        moreView.setOnClickListener(UnreadPopupClickListener(this, moreView))

        val viewPager = view.findViewById<ViewPager2>(R.id.message_view_pager)
        // The adapter gets its own ArrayList copy of the fragment list.
        viewPager.adapter = FragmentListPagerAdapter(this, ArrayList(fragments))
        // A limit equal to the page count keeps every page built; with three fragments, all three
        // stay alive whichever is shown.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With a count of 2 the dot shows on page 0; moving to page 1 hides it, and a
                // count of 0 hides it on any page.
                tabBadgeState.firstIndex = position
                tabBadgeState.state?.visibility =
                    if (position == 0 && tabBadgeState.lastIndex > 0) View.VISIBLE else View.GONE
            }
        })
        val titles = listOf(
            ResourceHelper.getStr(R.string.message_tab_conversations),
            ResourceHelper.getStr(R.string.message_tab_follows),
            ResourceHelper.getStr(R.string.message_tab_fans)
        )
        view.findViewById<TabLayout>(R.id.message_tab_layout).setupDefaultTabs(
            viewPager,
            titles,
            R.color.primaryText,
            R.color.secondaryText,
            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_20),
            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_16),
            0
        )

        // If the LiveData getter returns null, nothing is observed and the dot keeps its layout
        // state; binding to viewLifecycleOwner stops observation when the view is destroyed.
        IMDataManager.getFamilyRedDotLiveData()?.observe(viewLifecycleOwner, GiftCountObserver(this))
    }

    private fun createMoreMenu(anchor: View): CustomPopupWindow {
        val popup = CustomPopupWindow(anchor.context)
        val content = LayoutInflater.from(anchor.context)
            .inflate(R.layout.popup_message_more, anchor.rootView as? ViewGroup, false)
        popup.headerView = content.findViewById(R.id.tv_clear_unread)
        popup.footerView = content.findViewById(R.id.tv_family_notifications)
        popup.dismissCallback = ClearUnreadAction(this)
        popup.cancelCallback = OpenFamilyNotificationsAction()
        popup.headerView.setOnClickListener(DialogActionClickListener(popup, 0))
        popup.footerView.setOnClickListener(WelcomeGiftClickListener(popup, 0))
        // The content must be focusable to receive key events, so the back key can reach
        // BackKeyDismissListener.
        content.isFocusableInTouchMode = true
        content.setOnKeyListener(BackKeyDismissListener(popup))
        popup.setContentView(content)
        popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A focusable popup takes window focus, which lets key events reach its content.
        popup.isFocusable = true
        popup.isOutsideTouchable = true
        return popup
    }

    /** firstIndex: the page shown; lastIndex: the family red dot count; state: the dot's view. */
    class BadgeState {
        var firstIndex: Int = 0
        var lastIndex: Int = 0
        var state: View? = null
    }

    /** Confirms "clear all unread": every conversation is marked read. */
    class ClearUnreadConfirmListener : ConfirmDialog.ButtonListener() {
        /**
         * Each confirm tap calls clearUnread again; the returned false goes back to ConfirmDialog
         * unchanged.
         */
        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            IMDataManager.clearUnread()
            return false
        }
    }
}
