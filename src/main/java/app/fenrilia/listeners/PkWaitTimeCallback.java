/*
 * Receives the remaining wait in seconds as a Long and shows it, formatted by CountdownUtils, in
 * the container's wait-time view. The text turns red at ten seconds or fewer and white otherwise.
 */
package app.fenrilia.listeners;

import android.widget.TextView;

import color.ColorResolver;
import app.common.context.AppContextHolder;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.databinding.RoomGamePkBinding;
import club.dratenia.mgvoice.m_room.room.minigame.roompk.RoomPKContainer;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PkWaitTimeCallback implements Function1 {
    public final RoomPKContainer container;

    public PkWaitTimeCallback(RoomPKContainer container) {
        this.container = container;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a Long, or the cast throws ClassCastException.
        Long seconds = (Long) value;
        // Binding and view are null-checked before each use, so updates arriving after the view is
        // gone change nothing.
        RoomGamePkBinding binding = container.binding;
        if (binding != null) {
            TextView pkMatchWaitTime = binding.pkMatchWaitTime;
            if (pkMatchWaitTime != null) {
                pkMatchWaitTime.setText(CountdownUtils.formatSeconds((int) seconds.longValue()));
            }
        }
        // the last ten seconds are shown in red
        if ((int) seconds.longValue() <= 10) {
            // Example: 10 turns the text red and 11 turns it white; the long is cast to int before
            // the comparison.
            if (binding != null) {
                TextView pkMatchWaitTime = binding.pkMatchWaitTime;
                if (pkMatchWaitTime != null) {
                    pkMatchWaitTime.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.red));
                }
            }
        } else if (binding != null) {
            TextView pkMatchWaitTime = binding.pkMatchWaitTime;
            if (pkMatchWaitTime != null) {
                pkMatchWaitTime.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.white));
            }
        }
        return Unit.INSTANCE;
    }
}
