package club.dratenia.mgvoice

/**
 * The home screen's tabs: the key names the tab (and its view's tag in the tab panel), the path is
 * the route of the tab's fragment.
 */
enum class MainTab(val key: String, val path: String) {
    ROOM("room", "/room/tab"),
    EXPLORE("explore", "/room/explore_tab"),
    DISCOVER("discover", "/discover/tab"),
    MESSAGE("message", "/message/tab"),
    ME("me", "/me/tab"),
    OVO("ovo", "/ovo/tab");

    companion object {
        /** The tab with this key, or null for an unknown one. */
        fun fromId(tabId: String?): MainTab? = values().firstOrNull { it.key == tabId }
    }
}
