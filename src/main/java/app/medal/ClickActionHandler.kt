/*
 * Handles clicks in one of two ways, chosen by the type code given at construction. Type 0 assumes
 * the target is the medal ranking screen and shows its rules dialog. Any other type assumes the
 * target is the environment screen and starts the log upload service for the current user.
 */
package app.medal

import android.content.Intent
import android.view.View
import app.common.BaseToolbarActivity
import club.dratenia.mgvoice.about.ChangeEnvironmentActivity
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.log_upload.LogUploadService
import club.dratenia.mgvoice.m_userhome.badge.MedalRankingListActivity

class ClickActionHandler(private val target: BaseToolbarActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val activity = target as MedalRankingListActivity
                // Page 0 takes its text from the quarter fragment and every other page from the
                // history fragment, the same order the pager adapter uses. The casts and !! throw
                // if the target has the wrong type or a field is unset.
                val position = activity.pager!!.currentItem
                if (position == 0) activity.showRulesDialog(activity.quarterFragment!!.emptyText)
                else activity.showRulesDialog(activity.historyFragment!!.emptyText)
            }
            else -> {
                val activity = target as ChangeEnvironmentActivity
                // The id is built as showId(id); for example, show id 12 and id 34 give "12(34)".
                val uid = "${UserCenterManager.getShowId()}(${UserCenterManager.getId()})"
                // Start the log upload service for the current user
                try {
                    val logUploadIntent = Intent(activity, LogUploadService::class.java)
                    logUploadIntent.putExtra("TORRIRIX_UID", uid)
                    activity.startService(logUploadIntent)
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
