/*
 * Shows awarded-badge dialogs through AwardedBadgeManager, either immediately with the given text
 * or by replaying arguments the manager has stored as pending.
 */
package club.dratenia.mgvoice.m_userhome.level

import android.content.Context
import club.dratenia.mgvoice.core.arouter.provider.userbadge.IAwardedUserBadgeProvider
import com.alibaba.android.arouter.facade.annotation.Route
import app.user.badge.BadgeTipsPreference
import userlevel.AwardedBadgeManager

@Route(path = "/me/user_awarded_badge")
class UserAwardedBadgeProvider : IAwardedUserBadgeProvider {
    override fun init(context: Context) {

    }

    override fun showAwardDialog() {
        AwardedBadgeManager.run {
            val pendingArgs = pendingArgs
            if (pendingShow || pendingArgs.isNotEmpty()) {
                // All five keys must be present; if any is missing the call returns with
                // pendingShow and pendingArgs untouched, so a later call can still show them.
                if (pendingArgs["title"] == null ||
                    pendingArgs["content"] == null ||
                    pendingArgs["pic"] == null ||
                    pendingArgs["btnDesc"] == null ||
                    pendingArgs["link"] == null
                ) return
                // The pending flag is cleared before showing and the map only after, so the stored
                // values are read before they are removed.
                pendingShow = false
                showBadge(
                    pendingArgs["title"] as String,
                    pendingArgs["content"] as String,
                    pendingArgs["pic"] as String,
                    pendingArgs["btnDesc"] as String,
                    pendingArgs["link"] as String
                )
                pendingArgs.clear()
            }
        }
    }

    override fun showAwardedBadge(
        title: String, content: String, pic: String, btnDesc: String, link: String
    ) {
        BadgeTipsPreference.badgeTips.apply {
            // Stores true under key_show_badge_tips before the dialog is shown.
            preferences.edit().putBoolean("key_show_badge_tips", true).apply()
        }
        AwardedBadgeManager.showBadge(
            title, content, pic, btnDesc, link
        )
    }
}
