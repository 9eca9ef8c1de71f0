/*
 * Forwards an int from a callback to BadgeManager as the badge value, with a null group.
 */
package app.lifecycle2

import app.badge.BadgeManager
import club.dratenia.mgvoice.MainActivity

internal class MainActivityIntCallback(private val activity: MainActivity) : (Int) -> Unit {

    override fun invoke(value: Int) {
        val group = null
        BadgeManager.updateBadge(activity, value, group)
    }
}
