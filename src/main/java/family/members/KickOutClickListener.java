/*
 * Asks for confirmation before kicking a family member. The click builds a ConfirmDialog with a
 * multi-line, start-aligned title and message. It hands the buttons to KickOutConfirmListener,
 * which gets the same member dialog and model.
 */
package family.members;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.home.members.FamilyMemberInfoDialog;
import club.dratenia.mgvoice.family.model.TodayStarModel;

import app.roomlock.BundleUtils;

/**
 * 踢出成员的点击事件的监听器
 */
public final class KickOutClickListener implements View.OnClickListener {

    public final FamilyMemberInfoDialog dialog;
    public final TodayStarModel model;

    public KickOutClickListener(FamilyMemberInfoDialog dialog, TodayStarModel model) {
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // Both strings come from the member dialog's resources, so that dialog must be attached
        // when the click happens.
        String title = this.dialog.getResources().getString(R.string.make_sure_kick_out_member);
        String message = this.dialog.getResources().getString(R.string.make_sure_kick_out_member_msg);

        // 踢出成员确认弹窗
        ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle bundle = BundleUtils.createBundle("title", title, "message", message);
        bundle.putBoolean("more_lines", true);
        bundle.putInt("text_message_gravity", Gravity.START);
        confirmDialog.setArguments(bundle);
        // The listener is set directly on the new dialog before it is shown, so it handles both
        // cancel and confirm.
        confirmDialog.listener = new KickOutConfirmListener(this.dialog, this.model);
        confirmDialog.show(this.dialog.getActivity());
    }

}
