/*
 * Handles the rule dialog's buttons: cancel does nothing extra, and confirm opens the family rule
 * page through the web route using a URL built from the API host.
 */
package family.home.ui

import app.net.ApiHostProvider
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import com.alibaba.android.arouter.launcher.ARouter

class FamilyRuleDialogListener: ConfirmDialog.ButtonListener() {

    override fun onCancel(dialog: ConfirmDialog): Boolean {
        return false
    }

    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        val url = ApiHostProvider.buildUrl("/templates/family/rule.html")
        ARouter.getInstance().build("/home/web").withString("url", url).navigation()
        return false
    }

}
