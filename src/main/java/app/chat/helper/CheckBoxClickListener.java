/*
 * Forwards a click on a confirm dialog's check row to the dialog's check-change listener. It
 * reports the check box found in the root view together with the checked state read from the
 * dialog's checkable layout.
 */
package app.chat.helper;

import android.view.View;
import android.widget.CompoundButton;

import club.dratenia.lib_ui.widget.CheckableLinearLayout;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final View rootView;

    public CheckBoxClickListener(ConfirmDialog confirmDialog, View view) {
        this.dialog = confirmDialog;
        this.rootView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfirmDialog confirmDialog = this.dialog;
        // With no listener set, the click does nothing. A missing check layout is reported as
        // unchecked, and the check box passed on is null if the id is not found under rootView.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = confirmDialog.checkChangeListener;
        if (onCheckedChangeListener != null) {
            CompoundButton compoundButton = (CompoundButton) this.rootView.findViewById(R.id.fl_common_check_box);
            CheckableLinearLayout checkableLinearLayout = confirmDialog.getCheckLayout();
            boolean checked = false;
            if (checkableLinearLayout != null) {
                checked = checkableLinearLayout.isChecked();
            }
            onCheckedChangeListener.onCheckedChanged(compoundButton, checked);
        }
    }
}
