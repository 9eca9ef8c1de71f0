/*
 * One click listener with two actions chosen by actionType. Action 0 opens a recommended
 * position's deeplink through ARouter and then records a tab click and the position's own click
 * stat. Any other value makes the owner a ManageMicDialog, and the click launches one of its mic
 * requests in the view lifecycle scope.
 */
package app.room.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.deepLink2Uri
import kotlinx.coroutines.launch
import app.net.TraceReporter
import com.alibaba.android.arouter.launcher.ARouter
import club.dratenia.mgvoice.m_room.room.mic.ManageMicDialog
import club.dratenia.mgvoice.m_room.widget.RecommendPositionItemView
import java.util.Locale

class RecommendOrManageMicClickListener(
    val owner: Any,
    val actionType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val recommendPositionItemView = owner as RecommendPositionItemView
                val positionBean =
                    recommendPositionItemView.position
                // If the item view has no position bean, deeplink, title and module all stay null.
                // No deeplink also means a null uri.
                val deeplink = if (positionBean != null) positionBean.getDeeplink() else null
                val title = if (positionBean != null) positionBean.getTitle() else null
                val module = if (positionBean != null) positionBean.getModule() else null
                val str =
                    "deeplink:" + deeplink + ",title:" + title + ",module:" + module

                val uri =
                    if (deeplink != null) deeplink.deepLink2Uri() else null
                ARouter.getInstance().javaClass
                ARouter.getInstance().build(uri).navigation()

                if (module != null) {
                    // The module is lowercased with Locale.ROOT so the tab id lookup works the
                    // same under every device locale. Under a Turkish locale, for example, "I"
                    // would otherwise become a dotless i.
                    val tabId =
                        TraceReporter.tabIds.get(module.lowercase(Locale.ROOT))
                    TraceReporter.reportButtonClick(tabId)
                }
                // The position's click stat comes after navigation and the tab report. It is
                // skipped when there is no bean.
                if (positionBean != null) {
                    positionBean.clickStat()
                }
            }

            else -> {
                val manageMicDialog = owner as ManageMicDialog
                // As the dialog's own lock row does: a locked mic is unlocked and returns, an
                // unlocked one is locked.
                if (manageMicDialog.micBean.is_locked) {
                    // Coroutines in the view lifecycle scope are cancelled when that view
                    // lifecycle is destroyed. A request still running when the dialog's view goes
                    // away is therefore dropped.
                    val lifecycleScope = manageMicDialog.getViewLifecycleOwner()
                        .lifecycleScope
                    lifecycleScope.launch { with(manageMicDialog) { micRequestRetry() } }
                    return
                }
                val lifecycleScope2 = manageMicDialog.getViewLifecycleOwner()
                    .lifecycleScope
                lifecycleScope2.launch { with(manageMicDialog) { micRequest() } }
            }
        }
    }
}
