/*
 * One click handler shared by two dialogs, chosen by kind: 0 closes a DialogGiftsVip, and any
 * other value acts on a DailySignInDialog. For the sign-in dialog, an opened sign-in runs the
 * sign-in coroutine in the dialog's lifecycle scope. Otherwise it routes to the daily sign-in
 * screen and closes the dialog.
 */
package app.store.dialogs;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.room.signin.DialogSignInCoroutineKt;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.core.model.DailySignInBean;
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInDialog;
import club.dratenia.mgvoice.store.my.DialogGiftsVip;

import com.alibaba.android.arouter.launcher.ARouter;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Must match the fragment's real type, because each branch casts it; a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final BaseDialogFragment fragment;

    public DialogClickListener(BaseDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> ((DialogGiftsVip)this.fragment).dismiss();
            default -> {
                DailySignInDialog dailySignInDialog = (DailySignInDialog) this.fragment;
                DailySignInBean dailySignInBean = dailySignInDialog.getSignInInfo();
                // Without sign-in info the click is ignored.
                if (dailySignInBean != null) {
                    // Only a getOpened() value of 1 runs the coroutine; any other value, such as
                    // 0, navigates instead.
                    if (dailySignInBean.getOpened() == 1) {
                        LifecycleOwnerKt.getLifecycleScope(dailySignInDialog).launchWhenCreated((scope, continuation) -> DialogSignInCoroutineKt.dialogSignInCoroutine(dailySignInDialog, continuation));
                    } else {
                        ARouter.getInstance().getClass();
                        ARouter.getInstance().build("/room/daily_sign_in/main").navigation();
                        // The dialog is closed only on the navigation path; the coroutine path
                        // leaves it open.
                        dailySignInDialog.dismiss();
                    }
                }
            }
        }
    }
}
