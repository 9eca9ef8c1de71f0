package app.chat.helper;

import android.view.View;

/**
 * The cancel button of a BackTipsDialog (type 0, the only one): the secondary callback runs while
 * the dialog still shows, then the dialog closes. With no listener the click only dismisses.
 */
public final class CancelActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public CancelActionClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View it) {
        BackTipsDialog backTipsDialog = (BackTipsDialog) this.target;
        PairCallback dismissListener = backTipsDialog.dismissListener;
        if (dismissListener != null) {
            dismissListener.onSecondary();
        }
        backTipsDialog.dismiss();
    }
}
