/*
 * Begins a spin step on the wheel's dial. This happens only when the binding and dial exist, the
 * dial holds more than one participant, and a spinner is set.
 */
package app.wheel2;

import club.dratenia.mgvoice.m_room.databinding.LayoutWheelViewBinding;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.DialView;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView;

import app.image.EventBus;

public final class SpinStartTask implements Runnable {
    public final WheelView wheel;

    public SpinStartTask(WheelView wheelView) {
        this.wheel = wheelView;
    }

    public final void run() {
        LayoutWheelViewBinding binding = wheel.binding;
        if (binding != null) {
            DialView dialView = binding.dialView;
            if (dialView != null) {
                // With one participant or none there is nothing to choose between, so no step is
                // posted.
                if (dialView.items.size() > 1) {
                    WheelSpinner<WheelParticipant> calculate = dialView.angleCalculate;
                    if (calculate != null) {
                        // The step is posted through EventBus, not run directly here.
                        EventBus.post(new DialSpinStepTask(dialView, calculate));
                    }
                }
            }
        }
    }
}
