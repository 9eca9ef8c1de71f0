/*
 * Supplies a new AppLoadingDialog on each invoke, with the "is_cancelable" argument set to false
 * before the dialog is returned.
 */
package app.discover.gameui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog;

public final class LoadingDialogFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        Fragment fragment = new AppLoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_cancelable", false);
        fragment.setArguments(bundle);
        return fragment;
    }
}
