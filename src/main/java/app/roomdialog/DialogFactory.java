/*
 * Kind 0 builds a fresh non-cancelable loading dialog, set up the same way as the package's
 * loading-dialog factory. Any other kind returns a new GiftEffectFactory, and each call creates a
 * new object.
 */
package app.roomdialog;

import android.os.Bundle;

import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog;

import gift.effect.GiftEffectFactory;

public final class DialogFactory implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public DialogFactory(int i10) {
        this.kind = i10;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AppLoadingDialog appLoadingDialog = new AppLoadingDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_cancelable", false);
                appLoadingDialog.setArguments(bundle);
                return appLoadingDialog;
            }
            default: {
                return new GiftEffectFactory();
            }
        }
    }
}
