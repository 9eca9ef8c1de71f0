/*
 * Creates a loading dialog that is marked not cancelable through its "is_cancelable" argument.
 * Each call returns a fresh instance.
 */
package app.roomdialog;

import android.os.Bundle;

import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog;

public final class AppLoadingDialogFactory implements kotlin.jvm.functions.Function0<Object> {
    @Override
    public final Object invoke() {
        AppLoadingDialog appLoadingDialog = new AppLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_cancelable", false);
        appLoadingDialog.setArguments(bundle);
        return appLoadingDialog;
    }
}
