/*
 * Returns the user wealth tab titles, read from a string-array resource through the shared app
 * context.
 */
package app.clicks

import club.dratenia.mgvoice.R
import app.common.context.AppContextHolder

class WealthTabsProvider : () -> List<String> {
    override fun invoke(): List<String> {
        val tabs = AppContextHolder.context.resources.getStringArray(R.array.user_wealth_tabs)
        return tabs.toList()
    }
}
