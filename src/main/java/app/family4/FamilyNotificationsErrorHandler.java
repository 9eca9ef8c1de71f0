/*
 * Error callback for the notifications screen. Every CustomHttpException has its stack trace
 * printed. One specific error code also opens a ConfirmDialog, titled with the tips string and
 * showing the exception's localized message. The dialog is shown on the captured activity.
 */
package app.family4;

import android.os.Bundle;

import app.roomlock.BundleUtils;
import app.common.resource.ResourceHelper;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FamilyNotificationsErrorHandler implements Function1 {
    public final FamilyNotificationsActivity activity;

    public FamilyNotificationsErrorHandler(FamilyNotificationsActivity familyNotificationsActivity) {
        this.activity = familyNotificationsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        CustomHttpException customHttpException = (CustomHttpException) obj;
        Integer num = customHttpException.code;
        // A null code, or any code other than 9607, skips the dialog and only logs.
        if (num != null && num.intValue() == 9607) {
            String string2 = ResourceHelper.getString2(R.string.tips);
            String localizedMessage = customHttpException.getLocalizedMessage();
            FamilyNotificationsActivity familyNotificationsActivity = this.activity;
            ConfirmDialog confirmDialog = new ConfirmDialog();
            // The title comes from the tips resource and the message from the exception's
            // localized message, which is passed as-is even when null.
            Bundle createBundle = BundleUtils.createBundle("title", string2, "message", localizedMessage);
            createBundle.putBoolean("more_lines", true);
            confirmDialog.setArguments(createBundle);
            confirmDialog.showCancel = false;
            confirmDialog.show(familyNotificationsActivity);
        }
        // This runs for every code, after any dialog has been shown.
        customHttpException.printStackTrace();
        return Unit.INSTANCE;
    }
}
