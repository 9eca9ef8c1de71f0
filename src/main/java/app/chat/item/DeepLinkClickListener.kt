/*
 * Click handler for an official message's deep-link button. It records a push click when pushId is
 * set, routes the link, then reports a button click with the tab id stored under "push" in every
 * case. The URL is checked against two paths in order, so the first match wins and any other URL
 * goes straight to ARouter.
 */
package app.chat.item

import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import app.about.handlers.RouteHelper
import app.common.MapUtils
import eventbus.EventBus
import app.net.TraceReporter
import text.StringUtils
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_message.message.IMDeepLinkBean
import com.blankj.utilcode.util.ActivityUtils

class DeepLinkClickListener(private val provider: BaseMessageProvider, private val pushId: String?, private val deepLink: IMDeepLinkBean) : View.OnClickListener {

    override fun onClick(v: View) {
        pushId?.let {
            SalamStatManager.getInstance().statEvent(
                    "torririx_imPushClick",
                    MapUtils.createMap("pushId_var", pushId)
            )
        }

        deepLink.let {
            val url = it.deepLink
            if (StringUtils.contains(url, "/home/open_back_gift_alert", false)) {
                val uri = Uri.parse(url)
                // A missing or non-numeric invite_code gives 0 and no event is posted.
                // The home tab opens in both cases.
                val inviteCode = uri.getQueryParameter("invite_code")?.toIntOrNull() ?: 0
                if (inviteCode!=0)
                {
                    EventBus.post("tag_show_return_user_dialog",inviteCode)
                }
                RouteHelper.buildPostcard("/home/tab").navigation(provider.mContext)
            }else if(StringUtils.contains(url,"/game/daily_task",false))
            {
                (ActivityUtils.getTopActivity() as? FragmentActivity)?.takeIf {
                    // The daily-task dialog is shown only when the top activity is a
                    // FragmentActivity that is not finishing. Otherwise nothing opens, but the
                    // click is still reported below. The second takeIf serves only to show the
                    // dialog.
                    !it.isFinishing
                }?.takeIf { it ->
                    val dialog=  ARouter.getInstance().build("/discover/game/daily_task_dialog").navigation() as BaseDialogFragment
                    dialog.show(it,"GameDailyTaskDialog")
                    return@takeIf true
                }
            }
            else {
                // Any other URL is parsed as a Uri and navigated by ARouter with the provider's
                // context.
                ARouter.getInstance().build(Uri.parse(url)).navigation(provider.mContext)
            }
        }
        TraceReporter.reportButtonClick(TraceReporter.tabIds["push"])
    }

}
