/*
 * Maps a rank route to its stat page name. For example, null or /family/rank/year both give
 * unknown.
 */
package app.ui.tabs

// 榜单路由对应的统计页面名
fun routeToPage(route: String?): String {
    val pageName = when (route) {
        "/family/rank/week" -> "familyWeekPage"
        "/family/rank/new" -> "newFamilyPage"
        "/family/rank/daily" -> "familyDayPage"
        "/family/rank/month" -> "familyMonthPage"
        else -> "unknown"
    }
    return pageName
}
