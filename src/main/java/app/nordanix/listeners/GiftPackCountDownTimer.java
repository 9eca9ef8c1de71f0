/*
 * Updates a gift pack card's countdown once a second as hours, minutes and seconds joined by
 * colons; finishing does nothing.
 */
package app.nordanix.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.chat.view.UiUtilsKt;

import club.dratenia.mgvoice.m_room.gfitpack.GiftPackCountDownCard;

public final class GiftPackCountDownTimer extends CountDownTimer {
    public final GiftPackCountDownCard card;

    public GiftPackCountDownTimer(long millisInFuture, GiftPackCountDownCard giftPackCountDownCard) {
        super(millisInFuture, 1000L);
        this.card = giftPackCountDownCard;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        TextView textView = this.card.tvCountDown;
        if (textView != null) {
            // Worked case: 3,725,000 ms gives 1 hour with 125,000 ms left, so 2 minutes, and 5,000
            // ms past the last whole minute, so 5 seconds; each part goes through twoDigits, and
            // hours are not capped at 24.
            long hours = millisUntilFinished / 3600000;
            long remainder = millisUntilFinished % 3600000;
            long millisPerMinute = 60000;
            long minutes = remainder / millisPerMinute;
            long seconds = (millisUntilFinished % millisPerMinute) / 1000;
            textView.setText(UiUtilsKt.twoDigits((int) hours) + ":" + UiUtilsKt.twoDigits((int) minutes) + ":" + UiUtilsKt.twoDigits((int) seconds));
        }
    }
}
