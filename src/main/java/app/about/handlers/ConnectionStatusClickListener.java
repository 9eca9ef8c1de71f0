/*
 * One click listener serves two screens, and action chooses which. With 0, target is a
 * ChangeEnvironmentActivity: the IM connection is rechecked and the status label on its binding is
 * redrawn. With any other value, target is a DialogBillRecordCategory and is dismissed.
 */
package app.about.handlers;

import android.view.View;
import android.widget.TextView;

import toast.ToastUtil;

import app.binding.ChangeEnvBinding;

import club.dratenia.mgvoice.about.ChangeEnvironmentActivity;
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager;
import club.dratenia.mgvoice.m_userhome.income.DialogBillRecordCategory;

public final class ConnectionStatusClickListener implements View.OnClickListener {
    // Selects the behaviour: 0 refreshes the IM connection status, anything else dismisses a dialog
    public final int action;
    /**
     * onClick casts this to the type that action selects, so the two constructor arguments must
     * match or the cast throws.
     */
    public final Object target;

    public ConnectionStatusClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                ChangeEnvironmentActivity activity = (ChangeEnvironmentActivity) obj;
                IMDataManager.INSTANCE.checkConnection();
                ChangeEnvBinding changeEnvBinding = activity.binding;
                if (changeEnvBinding != null) {
                    TextView textView = changeEnvBinding.tvAppImStatus;
                    if (textView != null) {
                        // The label shows whatever isImConnected reports right after
                        // checkConnection returns; the binding or view may still be null, and then
                        // only the toast appears.
                        textView.setText("IM状态: ".concat(IMDataManager.isImConnected() ? "连接" : "未连接"));
                    }
                }
                ToastUtil.show("建立连接");
                return;
            default:
                ((DialogBillRecordCategory) obj).dismiss();
                return;
        }
    }
}
