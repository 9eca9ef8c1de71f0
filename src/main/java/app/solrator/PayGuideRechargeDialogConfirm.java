/*
 * On confirm, opens the "/me/recharge" route through ARouter with "from" set to
 * "beautifulIdPayGuide", then returns false.
 */
package app.solrator;

import com.alibaba.android.arouter.launcher.ARouter;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;

public final class PayGuideRechargeDialogConfirm extends ConfirmDialog.ButtonListener {
    @Override
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        ARouter.getInstance().build("/me/recharge").withString("from", "beautifulIdPayGuide").navigation();
        return false;
    }
}
