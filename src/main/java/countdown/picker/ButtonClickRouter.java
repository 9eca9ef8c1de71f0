/*
 * Lets three screens share one click listener class. The id chosen at construction picks the
 * action, and the target is cast to the type that action needs. Id 0 dismisses a wheel picker
 * dialog, 1 opens a gold wheel fragment's luck rule dialog, and any other id treats the target as
 * a room input view.
 */
package countdown.picker;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomInputView;
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView;

public final class ButtonClickRouter implements View.OnClickListener
{
    public final int id;
    public final Object target;

    public ButtonClickRouter(final Object target, final int id) {
        this.id = id;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        // A target whose type does not match its id throws ClassCastException on the click, not at
        // construction.
        switch (this.id) {
            case 0: {
                ((WheelPickerDialog)this.target).dismiss();
                return;
            }
            case 1: {
                ((GoldWheelDialogFragment)this.target).showLuckRuleDialog();
                return;
            }
            default: {
                final RoomBottomInputView roomBottomInputView = (RoomBottomInputView)this.target;
                // Closes the expression panel through the send listener, then moves focus back to
                // the text field; each step is skipped when its object is null.
                if (roomBottomInputView.getOnSendClickListener() != null) {
                    roomBottomInputView.getOnSendClickListener().onCloseExpression();
                }
                if (roomBottomInputView.editText != null) {
                    roomBottomInputView.editText.requestFocus();
                }
                return;
            }
        }
    }
}
