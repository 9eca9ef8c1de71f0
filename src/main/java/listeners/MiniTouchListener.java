package listeners;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import club.dratenia.mgvoice.m_room.room.minimize.MiniRoomDialog;

/**
 * A tap on the mini-room dialog's background (outside its buttons and list) plays the closing
 * animation, at whose end the dialog is dismissed.
 */
public final class MiniTouchListener implements View.OnTouchListener {
    public final MiniRoomDialog dialog;

    public MiniTouchListener(MiniRoomDialog dialog) {
        this.dialog = dialog;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dialog.animateToMini();
        }
        return true;
    }
}
