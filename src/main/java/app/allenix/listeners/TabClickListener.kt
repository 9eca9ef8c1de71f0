/*
 * Shared click listener that picks its action by kind: it closes the lucky-list dialog, forwards a
 * mic operation from the room bottom bar, or opens the rules page for the discover tab's current
 * game page.
 */
package app.allenix.listeners

import android.view.View

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_discover.TabDiscoverFragment
import club.dratenia.mgvoice.m_discover.game.GameFragment
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelLuckyListDialog
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView

import app.about.handlers.RouteHelper
import app.common.resource.ResourceHelper

class TabClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Target must match kind, or the cast throws ClassCastException; every kind other than 0
        // and 1 uses the discover branch.
        when (kind) {
            0 -> {
                val fragment = target as GoldWheelLuckyListDialog
                fragment.dismissAllowingStateLoss()
            }
            1 -> {
                val view = target as RoomBottomView
                view.onOriginClickListener?.onMicOperate()
            }
            else -> {
                val fragment = target as TabDiscoverFragment
                // Falls back to page 0 when the binding or view pager is null.
                val currentFragment = fragment.fragments[fragment.binding?.viewPager?.currentItem ?: 0]
                if (currentFragment is GameFragment) {
                    val rule = currentFragment.pageTitle
                    // An empty pageTitle skips navigation; otherwise it is passed as the rule
                    // text.
                    if (rule.isNotEmpty()) {
                        RouteHelper.buildPostcard("/common/rules")
                            .withString("title", ResourceHelper.getString2(R.string.word_rules))
                            .withString("rule", rule)
                            .navigation()
                    }
                }
            }
        }
    }
}
