package chat.dialog;

import android.view.View;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.m_message.ui.dialog.ChatToPersonDialogFragment;
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelRuleDialog;

/**
 * Type 0 dismisses a ChatToPersonDialogFragment, type 2 the dialog itself (super admin benefit preview) and any other type a GoldWheelRuleDialog; all
 * dismiss even after state has been saved.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int type;

    public final BaseDialogFragment target;

    public DialogDismissClickListener(BaseDialogFragment baseDialogFragment, int type) {
        this.type = type;
        this.target = baseDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BaseDialogFragment baseDialogFragment = this.target;
        switch (type) {
            case 0:
                ((ChatToPersonDialogFragment) baseDialogFragment).dismissAllowingStateLoss();
                return;
            case 2:
                baseDialogFragment.dismissAllowingStateLoss();
                return;
            default:
                ((GoldWheelRuleDialog) baseDialogFragment).dismissAllowingStateLoss();
                return;
        }
    }
}
