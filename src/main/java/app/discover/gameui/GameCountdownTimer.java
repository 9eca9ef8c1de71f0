/*
 * Counts down the level's remaining time on the game fragment's label, one tick per second. Each
 * tick and the finish callback reread the fragment's binding and do nothing if the binding or
 * label is null, so callbacks after the view is destroyed are harmless.
 */
package app.discover.gameui;

import android.os.CountDownTimer;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_discover.databinding.FragmentGameBinding;
import club.dratenia.mgvoice.m_discover.game.GameFragment;

public final class GameCountdownTimer extends CountDownTimer {
    public final GameFragment fragment;

    public GameCountdownTimer(long timeMillisInFuture, GameFragment gameFragment) {
        super(timeMillisInFuture, 1000L);
        this.fragment = gameFragment;
    }

    @Override
    public final void onTick(long remainTime) {
        FragmentGameBinding binding = this.fragment.binding;
        if (binding == null) {
            return;
        }
        TextView textView = binding.tvLevelRemain;
        if (textView == null) {
            return;
        }
        // Days are split off first, and each smaller unit is taken modulo the next larger one. For
        // example, 90061000 ms gives day 1, hour 1, minute 1 and second 1, shown as 1, then the
        // localized days word, then " 01:01:01". Hour, minute and second are zero-padded to two
        // digits, but the day count is not padded.
        long day = remainTime / 86400000;
        long hour = (remainTime / 3600000) % 24;
        long minute = (remainTime / 60000) % 60;
        long second = (remainTime / 1000) % 60;
        StringBuilder hourStr = new StringBuilder();
        hourStr.append(kotlin.text.StringsKt.padStart(String.valueOf(hour), 2, '0'));
        StringBuilder minuteStr = new StringBuilder();
        minuteStr.append(kotlin.text.StringsKt.padStart(String.valueOf(minute), 2, '0'));
        StringBuilder secondStr = new StringBuilder();
        secondStr.append(kotlin.text.StringsKt.padStart(String.valueOf(second), 2, '0'));
        String string = app.common.resource.ResourceHelper.getString2(R.string.word_days);
        StringBuilder s = new StringBuilder();
        s.append(day);
        s.append(string);
        s.append(" ");
        s.append(hourStr);
        s.append(":");
        s.append(minuteStr);
        s.append(":");
        s.append(secondStr);
        textView.setText(s.toString());
        return;
    }

    @Override
    public final void onFinish() {
        FragmentGameBinding binding = this.fragment.binding;
        if (binding == null) {
            return;
        }
        TextView textView = binding.tvLevelRemain;
        if (textView == null) {
            return;
        }
        // When the countdown finishes, the label shows a bare 0 in place of the day-and-clock
        // format.
        textView.setText("0");
    }
}
