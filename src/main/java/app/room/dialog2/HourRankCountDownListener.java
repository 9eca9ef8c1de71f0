/*
 * Countdown sink for the hour rank dialog. Each invoke receives the remaining time as a Long,
 * which RoomCountDownTimer sends in seconds. It formats the value with UiUtilsKt.formatDuration
 * and writes it into the binding's countdown text view.
 */
package app.room.dialog2;

import android.widget.TextView;

import app.chat.view.UiUtilsKt;

import club.dratenia.mgvoice.m_room.databinding.RoomDialogFragmentHourRankBinding;
import club.dratenia.mgvoice.m_room.room.dialog.HourRankDialogFragment;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Updates the room hour rank dialog countdown view and returns unit.
 */
public final class HourRankCountDownListener implements Function1 {
    public final HourRankDialogFragment dialog;

    public HourRankCountDownListener(HourRankDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Long, or the cast or unboxing fails.
        long j = ((Long) obj).longValue();
        RoomDialogFragmentHourRankBinding binding = dialog.binding;
        // If the binding or its text view is null, the tick is dropped.
        if (binding != null) {
            TextView textView = binding.roomHourRankCountDown;
            if (textView != null) {
                textView.setText(UiUtilsKt.formatDuration(j));
            }
        }
        return Unit.INSTANCE;
    }
}
