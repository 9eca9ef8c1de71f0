/*
 * Settles the wheel's outcome at once when run. If the dial holds a single participant, that
 * participant is reported alone. Otherwise the spin animation is stopped, and participants are
 * taken from the spinner and removed from the dial until one remains. That survivor is then
 * reported together with the last participant removed. Each report sets the dial's isSpinning
 * flag, and once the flag is set no further report is made.
 */
package app.wheel2;

import club.dratenia.mgvoice.m_room.databinding.LayoutWheelViewBinding;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.DialView;
import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.WheelView;

import java.util.ArrayList;

public final class WheelResultChecker implements Runnable {

    public final WheelView wheel;

    public WheelResultChecker(WheelView view) {
        this.wheel = view;
    }

    public final void run() {
        LayoutWheelViewBinding binding = wheel.binding;
        if (binding != null) {
            DialView dialView = binding.dialView;
            if (dialView != null) {
                ArrayList list = dialView.items;
                // With a single participant there is nothing to remove, so it is reported with a
                // null partner.
                if (list.size() == 1) {
                    if (!dialView.isSpinning) {
                        DialView.WeedOutListener listener = dialView.weedOutListener;
                        if (listener != null) {
                            listener.onPairSelected((WheelParticipant) list.get(0), null);
                        }
                        dialView.isSpinning = true;
                        return;
                    }
                }

                // The animation is stopped before the loop, so it does not keep turning while
                // participants are removed.
                dialView.rotateAnimator.stop();

                // removes participants one by one until a single one is left
                while (list.size() > 0) {
                    WheelParticipant participant = null;
                    WheelSpinner<WheelParticipant> angleCalculate = dialView.angleCalculate;
                    if (angleCalculate != null) {
                        // Polling advances the queue and sets its current entry, which the next
                        // lines read. With an empty queue, the current entry stays as it was.
                        angleCalculate.pollAngle();
                    }

                    WheelSpinner<WheelParticipant> calculate = dialView.angleCalculate;
                    if (calculate != null) {
                        participant = calculate.getCurrent();
                    }

                    // When there is no spinner or no current participant, the loop ends without a
                    // report.
                    if (participant == null) {
                        break;
                    }

                    // A false result from removeItem ends the loop with no report.
                    if (dialView.removeItem(participant)) {
                        if (list.size() == 1) {
                            if (!dialView.isSpinning) {
                                DialView.WeedOutListener listener = dialView.weedOutListener;
                                if (listener != null) {
                                    listener.onPairSelected((WheelParticipant) list.get(0), participant);
                                }
                                dialView.isSpinning = true;
                                return;
                            }
                        }

                    } else break;
                }
            }
        }

    }
}
