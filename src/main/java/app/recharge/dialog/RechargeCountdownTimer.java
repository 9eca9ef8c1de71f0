/*
 * Runs a countdown for a limited-time first-recharge offer, ticking about once per second. Each
 * tick splits the remaining milliseconds into days, hours, minutes and seconds and writes them as
 * two-digit text into the dialog's binding views. When time runs out, or in onFinish, all four
 * show 00.
 */
package app.recharge.dialog;

import android.os.CountDownTimer;
import android.widget.TextView;

import club.dratenia.mgvoice.m_room.databinding.DialogLimitedTimeFirstRechargeBinding;
import club.dratenia.mgvoice.m_room.room.dialog.first_recharge.LimitedTimeFirstRechargeDialog;

import java.util.Arrays;

public final class RechargeCountdownTimer extends CountDownTimer {

    public final LimitedTimeFirstRechargeDialog dialog;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param dialog    The dialog whose countdown views are updated.
     */
    public RechargeCountdownTimer(final long millisInFuture,
                                  final LimitedTimeFirstRechargeDialog dialog) {
        // The second argument is the tick interval in milliseconds, so onTick runs roughly every
        // second until millisInFuture has passed.
        super(millisInFuture, 1000);

        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A non-positive remainder takes the same all-zero path as onFinish.
        if (millisUntilFinished <= 0) { // 倒计时完成
            // The binding and each view are null-checked before every write, so a missing binding
            // or view skips only that field.
            if (dialog.binding != null && dialog.binding.tvDays != null) {
                dialog.binding.tvDays.setText("00");
            }
            if (dialog.binding != null&& dialog.binding.tvHour != null) {
                dialog.binding.tvHour.setText("00");
            }
            if (dialog.binding != null&& dialog.binding.tvMin != null) {
                dialog.binding.tvMin.setText("00");
            }
            if (dialog.binding != null&& dialog.binding.tvSecond != null) {
                dialog.binding.tvSecond.setText("00");
            }
        }else{
            // Each unit is the remainder under the next larger unit, divided by its own size, with
            // truncation. For example, 90061000 ms gives 1 day (86400000), 1 hour, 1 minute and 1
            // second, shown as 01 01 01 01. The int products such as 86400000 stay within int
            // range.
            long days = millisUntilFinished / (24 * 60 * 60 * 1000);
            long hours = (millisUntilFinished % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            long minutes = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
            // Truncation makes 1999 ms show as 01 seconds.
            long seconds = (millisUntilFinished % (60 * 1000)) / 1000;

            // %02d pads to at least two digits; 100 or more days prints all digits.
            if (dialog.binding != null && dialog.binding.tvDays != null) {
                dialog.binding.tvDays.setText(String.format("%02d", days));
            }
            if (dialog.binding != null&& dialog.binding.tvHour != null) {
                dialog.binding.tvHour.setText(String.format("%02d", hours));
            }
            if (dialog.binding != null&& dialog.binding.tvMin != null) {
                dialog.binding.tvMin.setText(String.format("%02d", minutes));
            }
            if (dialog.binding != null&& dialog.binding.tvSecond != null) {
                dialog.binding.tvSecond.setText(String.format("%02d", seconds));
            }
        }
    }

    /**
     * Clears all four fields to 00 with the same per-view null checks as onTick.
     */
    @Override
    public void onFinish() {
        if (dialog.binding != null && dialog.binding.tvDays != null) {
            dialog.binding.tvDays.setText("00");
        }
        if (dialog.binding != null&& dialog.binding.tvHour != null) {
            dialog.binding.tvHour.setText("00");
        }
        if (dialog.binding != null&& dialog.binding.tvMin != null) {
            dialog.binding.tvMin.setText("00");
        }
        if (dialog.binding != null&& dialog.binding.tvSecond != null) {
            dialog.binding.tvSecond.setText("00");
        }
    }
}
