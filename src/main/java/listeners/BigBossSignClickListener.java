package listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Click on a dialog's button. Type 1 (the big boss sign dialog's accept button) closes the dialog;
 * any other type does nothing.
 */
public final class BigBossSignClickListener implements View.OnClickListener {

    public final DialogFragment dialog;
    public final int type;

    public BigBossSignClickListener(DialogFragment dialog, int type) {
        this.dialog = dialog;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 1:
                this.dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
