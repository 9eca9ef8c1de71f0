package app.clicks

import club.dratenia.mgvoice.R
import app.common.context.AppContextHolder
import kotlin.jvm.functions.Function0
import collections.ArrayConverter

/**
 * Re-reads the wealth tab labels from resources on every call.
 */
class WealthTabsProvider : Function0<Any> {
    override fun invoke(): Any {
        val tabs = AppContextHolder.context.resources.getStringArray(R.array.user_wealth_tabs)
        return ArrayConverter.convert(tabs)
    }
}
