/*
 * Creates a new AppLoadingDialog each time it is invoked, passing is_cancelable as false through
 * its arguments bundle rather than through a setter call.
 */
package app.roomdialog;

import android.os.Bundle;

import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog;

import kotlin.jvm.functions.Function0;

public final class LoadingDialogSupplier implements Function0 {
    @Override
    public final Object invoke() {
        AppLoadingDialog appLoadingDialog = new AppLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_cancelable", false);
        appLoadingDialog.setArguments(bundle);
        return appLoadingDialog;
    }
}
