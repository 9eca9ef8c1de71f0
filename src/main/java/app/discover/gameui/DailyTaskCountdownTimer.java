/*
 * Drives the remaining-time label of the daily tasks dialog, ticking once per second. Each tick
 * and the finish callback read the dialog's binding afresh and skip the update when the binding or
 * label is null, so a callback after the view is torn down does nothing.
 */
package app.discover.gameui;

/**
 * Countdown timer for daily tasks dialog
 */
public final class DailyTaskCountdownTimer extends android.os.CountDownTimer {

    public final club.dratenia.mgvoice.m_discover.game.DialogGameDailyTasks dialog;

    public DailyTaskCountdownTimer(long millisInFuture, club.dratenia.mgvoice.m_discover.game.DialogGameDailyTasks dialog) {
        super(millisInFuture, 1000L);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long remainTime) {
        club.dratenia.mgvoice.m_discover.databinding.DialogGameDailyTasksBinding binding = dialog.binding;
        if (binding == null) return;
        android.widget.TextView tvLevelRemain = binding.tvLevelRemain;
        if (tvLevelRemain == null) return;

        // Hours are taken modulo 24, so whole days are not shown. For example, 90061000 ms (1 day,
        // 1 h, 1 min, 1 s) displays as 01:01:01.
        long hour = (remainTime / (1000L * 60 * 60)) % 24;
        long minute = (remainTime / (1000L * 60)) % 60;
        long second = (remainTime / 1000L) % 60;

        String hourStr = kotlin.text.StringsKt.padStart(String.valueOf(hour), 2, '0');
        String minuteStr = kotlin.text.StringsKt.padStart(String.valueOf(minute), 2, '0');
        String secondStr = kotlin.text.StringsKt.padStart(String.valueOf(second), 2, '0');

        tvLevelRemain.setText(hourStr + ":" + minuteStr + ":" + secondStr);
    }

    @Override
    public void onFinish() {
        club.dratenia.mgvoice.m_discover.databinding.DialogGameDailyTasksBinding binding = dialog.binding;
        if (binding == null) return;
        android.widget.TextView tvLevelRemain = binding.tvLevelRemain;
        if (tvLevelRemain == null) return;

        // The finished state is a bare 0, not 00:00:00, so the label's format changes when the
        // countdown ends.
        tvLevelRemain.setText("0");
    }
}
