/*
 * Handles clicks from the two CleanCacheDialog buttons. Type 0 dismisses the target dialog, and
 * type 1 hands the dialog to its ConfirmListener if one is set, without dismissing it.
 */
package club.dratenia.mgvoice.m_userhome.setting;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class DialogClickListener implements View.OnClickListener {
    // 0 dismisses the dialog, 1 notifies the confirm listener
    public final int type;
    public final Object target;

    /**
     * The target must be a CleanCacheDialog, because onClick casts it without checking.
     */
    public DialogClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    @Instrumented
    public final void onClick(View v) {
        int i = this.type;
        if (i == 0) {
            VdsAgent.onClick(this, v);
            ((CleanCacheDialog) this.target).dismiss();
        } else if (i != 1) {
            throw null;
        } else {
            VdsAgent.onClick(this, v);
            CleanCacheDialog cleanCacheDialog = (CleanCacheDialog) this.target;
            CleanCacheDialog.ConfirmListener confirmListener = cleanCacheDialog.listener;
            if (confirmListener != null) {
                confirmListener.onConfirm(cleanCacheDialog);
            }
        }
    }
}
