/*
 * Shows the awarded-badge dialog over the current foreground FragmentActivity, or holds its values
 * when that activity is not an ActivityRootLayouts. In the deferred case the five strings go into
 * pendingArgs and pendingShow is set to true. Otherwise pendingShow is cleared, any dialog still
 * reachable through dialogRef is dismissed, and a new UserAwardedBadgeDialog is built from a
 * Bundle, shown and kept weakly.
 */
package userlevel

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.common.ActivityRootLayouts
import app.lifecycle.ForegroundTracker
import app.roomlock.BundleUtils
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.m_userhome.level.widget.UserAwardedBadgeDialog
import java.lang.ref.WeakReference

object AwardedBadgeManager {

    var pendingShow = false
    var dialogRef: WeakReference<BaseDialogFragment>? = null
    /**
     * Insertion-ordered and keyed by field name, so each deferred call overwrites the previous
     * values and only the latest badge is held.
     */
    val pendingArgs = linkedMapOf<String, String>() // 未显示前暂存数据

    fun showBadge(title: String, content: String, pic: String, btnDesc: String, link: String) {
        // With no foreground activity, or one that is not a FragmentActivity, the call does
        // nothing and leaves the pending state as it was.
        val fragmentActivity = ForegroundTracker.getInstance().currentActivity as? FragmentActivity
        fragmentActivity?.let {
            if (it !is ActivityRootLayouts) {
                pendingArgs["title"] = title
                pendingArgs["content"] = content
                pendingArgs["pic"] = pic
                pendingArgs["btnDesc"] = btnDesc
                pendingArgs["link"] = link
                pendingShow = true
                return
            }
            pendingShow = false
            // Dismissing the earlier dialog first keeps at most one badge dialog on screen.
            if (dialogRef?.get() != null) {
                dialogRef?.get()?.dismiss()
            }

            val dialog = UserAwardedBadgeDialog().apply {
                arguments = BundleUtils.createBundle(
                    "pic",
                    pic,
                    "title",
                    title
                ).apply {
                    putString("content", content)
                    putString("btn_desc", btnDesc)
                    putString("link", link)
                }
            }
            val fragment = dialog.setOnDismissListener(BadgeDismissListener())
            fragment.show(it)
            // A weak reference lets the dialog be collected after it closes without this object
            // keeping it alive.
            dialogRef = WeakReference(fragment)
        }
    }
}
