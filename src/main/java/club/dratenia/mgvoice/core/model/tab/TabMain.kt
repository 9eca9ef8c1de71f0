/*
 * String ids of the home screen's bottom tabs, one compile-time constant per tab, usable in when
 * branches and annotations.
 */
package club.dratenia.mgvoice.core.model.tab

/**
 * 对应首页底部Tab TabId
 */
class TabMain {
    companion object {
        const val  TAB_DISCOVER_ID   =   "discover"
        const val  TAB_ROOM_ID       =   "room"
        const val  TAB_DATE          =   "date"
        const val  TAB_ME_ID     =   "me"
        const val  TAB_MESSAGE_ID    =   "message"
        const val  TAB_EXPLORE_ID    =   "explore"
    }
}
