/*
 * On click, shows a confirm dialog that asks whether to clear the cache. The question is passed in
 * the dialog's message argument and the OK button gets a localized label.
 */
package app.setting.actions;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_userhome.setting.SettingActivity;

public final class SettingClearCacheClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity activity = this.activity;
        String text = activity.getString(R.string.userhome_ask_to_clear_cache);
        ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("message", text);
        confirmDialog.setArguments(args);
        confirmDialog.okText = activity.getString(R.string.common_ok);
        // Confirming is handled by ClearCacheConfirmListener for this activity, and the dialog is
        // shown from the same activity.
        confirmDialog.listener = new ClearCacheConfirmListener(activity);
        confirmDialog.show(activity);
    }
}
