package app.solrator;

import app.router.ArouterNavigator;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;

public final class PayGuideRechargeConfirm extends ConfirmDialog.ButtonListener {
    @Override
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        // Opens the recharge page, tagging the visit as coming from the beautifulIdPayGuide
        // source.
        ArouterNavigator.getInstance().build("/me/recharge").withString("from", "beautifulIdPayGuide").navigation();
        return false;
    }
}
