/*
 * On click, shows the offer's rule text in a ConfirmDialog titled with the rules string. The
 * message is multi-line and start-aligned, and there is no cancel button. The dialog opens on the
 * activity returned by the recharge dialog's getActivity().
 */
package app.recharge.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.LimitedTimeFirstRechargeBean;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.room.dialog.first_recharge.LimitedTimeFirstRechargeDialog;

import app.common.resource.ResourceHelper;

import app.roomlock.BundleUtils;

public final class RechargeRulesClickListener implements View.OnClickListener {

    public final LimitedTimeFirstRechargeBean bean;
    public final LimitedTimeFirstRechargeDialog dialog;

    public RechargeRulesClickListener(final LimitedTimeFirstRechargeBean bean,
                                      final LimitedTimeFirstRechargeDialog dialog) {
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String title = ResourceHelper.getString(R.string.word_rules);
        String content = bean.getRule();
        ConfirmDialog confirmDialog = new ConfirmDialog();
        // Title and message go in as key/value pairs. The more_lines and text_message_gravity
        // options are added to the same bundle before setArguments hands it to the dialog.
        Bundle bundle = BundleUtils.createBundle("title", title, "message", content);
        bundle.putBoolean("more_lines", true);
        // Gravity.START aligns the message to the start edge, which is the left in left-to-right
        // locales.
        bundle.putInt("text_message_gravity", Gravity.START);
        confirmDialog.setArguments(bundle);
        confirmDialog.showCancel = false;
        confirmDialog.show(dialog.getActivity());
    }
}
