/*
 * Handles tab-bar events for MainActivity: a selected tab switches the activity's content and
 * reports the click, while reselecting a tab does nothing.
 */
package club.dratenia.mgvoice

import club.dratenia.lib_ui.widget.TabPanel
import app.net.TraceReporter
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import storage.KeyValueStore

class MainTabListener(val activity: MainActivity) : TabPanel.OnTabListener {
    override fun onTabReselected(tabId: String) {}

    override fun onTabSelected(tabId: String) {
        val tab = MainTab.fromId(tabId)
        val wasDiscover = tab?.key == "discover"
        if (wasDiscover) {
            // Choosing the discover tab stores a flag keyed per user, with the user id added to
            // the key, and clears that tab's badge.
            KeyValueStore.getInstance("").put("tag_first_game_center_red" + UserCenterManager.getId(), true)
            val binding = activity.binding
            if (binding != null) {
                binding.tabPanel.clearBadge("discover")
            }
        }
        // Switching and reporting happen only when the tab is not the same object as the current
        // one. The tab controller receives tabId every time, even an unknown one.
        if (activity.currentTab !== tab) {
            activity.switchTab(tab)
            if (tab != null) {
                TraceReporter.reportButtonClick(TraceReporter.tabIds[tab.key])
            }
        }
        activity.tabController()?.selectTab(tabId)
    }
}
