/*
 * Click handler for the hour rank rules. It builds a ConfirmDialog whose title and message come
 * from string resources, with the message made of the two rule paragraphs separated by a blank
 * line.
 */
package app.room.dialog2;

import android.os.Bundle;
import android.view.View;

import app.common.resource.ResourceHelper;
import app.roomlock.BundleUtils;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.room.dialog.HourRankDialogFragment;

import text.StringJoiner;

/**
 * Displays the hour rank rules dialog.
 */
public final class HourRankRuleClickListener implements View.OnClickListener {
    public final HourRankDialogFragment dialog;

    public HourRankRuleClickListener(HourRankDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String title = ResourceHelper.getString2(R.string.title_room_hour_rank_rule);
        String message = StringJoiner.join(ResourceHelper.getString2(R.string.desc_room_hour_rank_rule_first), "\n\n", ResourceHelper.getString2(R.string.desc_room_hour_rank_rule_second));
        Bundle args = BundleUtils.createBundle("title", title, "message", message);
        // The more_lines flag, showCancel set to false and the permission_cancel text as the OK
        // label configure the dialog. It is then shown on the hosting fragment's activity.
        args.putBoolean("more_lines", true);
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(args);
        dialog.showCancel = false;
        dialog.okText = ResourceHelper.getString2(R.string.permission_cancel);
        dialog.show(this.dialog.getActivity());
    }
}
