/*
 * When run, removes one participant from the dial and tells the dial's listener about the removal.
 */
package app.wheel2;

import club.dratenia.mgvoice.m_room.room.minigame.widget.wheel.DialView;

import java.util.ArrayList;

public final class DialHitNotifier implements Runnable {

    public final DialView dial;
    public final WheelParticipant item;

    public DialHitNotifier(DialView dialView, WheelParticipant participant) {
        this.dial = dialView;
        this.item = participant;
    }

    public final void run() {
        DialView view = dial;
        WheelParticipant participant = item;
        view.removeItem(participant);
        ArrayList list = view.items;
        // If one participant is left and the flag is not set, the survivor and the removed
        // participant are reported as a pair. The flag is then set, so later runs skip this
        // branch. Otherwise the removal is reported as a weed out.
        if (list.size() == 1 && !view.isSpinning) {
            DialView.WeedOutListener listener = view.weedOutListener;
            if (listener != null) {
                listener.onPairSelected((WheelParticipant) list.get(0), participant);
            }
            view.isSpinning = true;
            return;
        }
        DialView.WeedOutListener listener = view.weedOutListener;
        if (listener != null) {
            listener.onWeedOut(participant);
        }
    }
}
