/*
 * Routes a click to one of three behaviours on an untyped target, picked by the int fixed at
 * construction. Each case casts the target to the type it expects, so a target that does not match
 * its index throws ClassCastException when clicked.
 */
package app.allenix.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.earnings.FamilyEarningActivity;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDrawRecordDialog;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

import com.blankj.utilcode.util.KeyboardUtils;

import app.room2.RoomBottomRefreshTask;

import evveria.NoOpConfirmListener;

import app.common.BaseActivity;

import app.roomlock.BundleUtils;

/**
 * Click listener whose action depends on {@code actionType}:
 *  0 -> dismisses the draw-record dialog,
 *  1 -> runs the room bottom view's pending task (deferred while the expression panel is showing),
 *  otherwise -> shows the family earning rule dialog.
 */
public final class DialogActionClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    public DialogActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                ((GoldWheelDrawRecordDialog) target).dismissAllowingStateLoss();
                break;
            case 1: {
                RoomBottomView bottomView = (RoomBottomView) target;
                RoomBottomRefreshTask task = new RoomBottomRefreshTask(bottomView);
                // The task is registered on the view before the branch. When the expression panel
                // is showing, it stays stored on the view after the keyboard is hidden; the other
                // branch runs it at once and then clears it.
                bottomView.setRechargeListener(task);
                if (bottomView.getExpressionShowing()) {
                    // This branch only hides the soft input and does not run the task.
                    KeyboardUtils.hideSoftInput(bottomView);
                } else {
                    task.run();
                    // Clearing the listener after the immediate run leaves no stored task on the
                    // view.
                    bottomView.setRechargeListener(null);
                }
                break;
            }
            default: {
                FamilyEarningActivity activity = (FamilyEarningActivity) target;
                BaseActivity baseActivity = activity;
                String title = activity.getResources().getString(R.string.tips);
                String message = activity.getResources().getString(R.string.family_divide_into_rule_desc);
                ConfirmDialog dialog = new ConfirmDialog();
                // ConfirmDialog reads its title and message from these bundle keys; more_lines and
                // a START text gravity are passed for the multi-line rule text.
                Bundle arguments = BundleUtils.createBundle("title", title, "message", message);
                arguments.putBoolean("more_lines", true);
                arguments.putInt("text_message_gravity", GravityCompat.START);
                dialog.setArguments(arguments);
                // No cancel option is offered, and confirming is routed to a NoOpConfirmListener.
                dialog.showCancel = false;
                dialog.listener = new NoOpConfirmListener();
                dialog.show(baseActivity);
                break;
            }
        }
    }
}
