/*
 * Reads the discover_tabs string array from the app-wide context's resources on every call and
 * returns it as a list of tab titles.
 */
package app.discover.tabs

import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R

class DiscoverTabsSupplier: () -> List<String?> {
    override fun invoke(): List<String?> {
        val context = AppContextHolder.getAppContext()
        val res = context.resources
        val array = res.getStringArray(R.array.discover_tabs)
        return array.toList()
    }
}
