/*
 * Counts down to closing the gift pack dialog: every 10 ms it writes the remaining time, formatted
 * with milliseconds, into the dialog's countdown label, and at the end it dismisses the dialog
 * unless it is detached.
 */
package app.nordanix.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.chat.view.UiUtilsKt;
import app.common.resource.ResourceHelper;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.gfitpack.GiftPackDialog;

public final class GiftPackCloseTimer extends CountDownTimer {
    public final GiftPackDialog dialog;

    public GiftPackCloseTimer(long millisInFuture, GiftPackDialog giftPackDialog) {
        super(millisInFuture, 10L);
        this.dialog = giftPackDialog;
    }

    @Override
    public final void onFinish() {
        if (!this.dialog.isDetached()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // A null label just skips that tick; the timer keeps running.
        TextView textView = this.dialog.tvCountDownLabel;
        if (textView != null) {
            Object[] args = {UiUtilsKt.formatTimeWithMillis(millisUntilFinished)};
            textView.setText(ResourceHelper.getFormattedString(R.string.gift_pack_count_down, args[0]));
        }
    }
}
