/*
 * Countdown that shows the remaining red-packet time in a RoomGamesAndOthersLayout text view. It
 * ticks once a second and writes the remaining whole seconds through formatDuration. It cancels
 * and clears the layout's stored timer once the layout is detached or has no text view, and shows
 * 00:00 when finished.
 */
package app.room2;

import android.os.CountDownTimer;
import android.widget.TextView;

import club.dratenia.mgvoice.m_room.room.widget.RoomGamesAndOthersLayout;

import app.chat.view.UiUtilsKt;

public final class RoomCountdownTimer extends CountDownTimer {

    public final RoomGamesAndOthersLayout layout;

    public RoomCountdownTimer(RoomGamesAndOthersLayout layout, long millis) {
        // The tick interval is fixed at 1000 ms, and the given millis is the total length.
        super(millis, 1000L);
        this.layout = layout;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (layout.isAttachedToWindow()) {
            TextView textView = layout.redPacketCountdown;
            if (textView != null) {
                // Integer division drops the fractional second, so 65400 ms left gives 65.
                long seconds = millisUntilFinished / 1000;
                textView.setText(UiUtilsKt.formatDuration(seconds));
                return;
            }
        }
        // This code is reached when the layout is detached or has no countdown view. It cancels
        // the timer stored on the layout and clears the reference, which stops further ticks if
        // the stored timer is this one.
        CountDownTimer timer = layout.redPacketCountdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        layout.redPacketCountdownTimer = null;
    }

    @Override
    public final void onFinish() {
        // The text is set to 00:00 only while the layout is still attached.
        if (layout.isAttachedToWindow()) {
            TextView textView = layout.redPacketCountdown;
            if (textView != null && textView != null) {
                textView.setText("00:00");
            }
        }
    }
}
