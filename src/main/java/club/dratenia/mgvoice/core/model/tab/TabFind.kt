/*
 * String keys naming the pages of the discover list, held as compile-time constants.
 */
package club.dratenia.mgvoice.core.model.tab

/**
 * 发现列表页面对应的参数
 */
class TabFind {
    companion object {
        const val PAGE_ACTIVITY = "activity"
        const val PAGE_GAME = "game"
        const val PAGE_EVENT = "event"
        const val PAGE_GAME_AND_DAILY_TASK = "game_daily_task"
    }
}
