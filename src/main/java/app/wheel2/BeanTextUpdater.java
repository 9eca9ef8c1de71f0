/*
 * When run, writes a bean amount into the wheel's current bean label, passing the text through
 * trimTrailingZeros first.
 */
package app.wheel2;

import android.widget.TextView;

import app.common.UiExtKt;

import club.dratenia.mgvoice.m_room.databinding.LayoutWheelViewBinding;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView;

public final class BeanTextUpdater implements Runnable {
    public final WheelView wheel;
    /**
     * Captured at construction, so the label shows the value from when the task was created, not
     * from when it runs.
     */
    public final String text;

    public BeanTextUpdater(WheelView wheelView, String text) {
        this.wheel = wheelView;
        this.text = text;
    }

    public final void run() {
        LayoutWheelViewBinding binding = wheel.binding;
        // Nothing is written when there is no binding or no label.
        if (binding != null) {
            TextView tvCurrentBean = binding.tvCurrentBean;
            if (tvCurrentBean != null) {
                tvCurrentBean.setText(UiExtKt.trimTrailingZeros(text));
            }

        }

    }
}
