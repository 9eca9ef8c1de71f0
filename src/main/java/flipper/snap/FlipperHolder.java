/*
 * Holds one CustomViewFlipper in a final field that only the constructor sets.
 */
package flipper.snap;

import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.flipper.CustomViewFlipper;

public final class FlipperHolder {

    public final CustomViewFlipper flipper;

    public FlipperHolder(CustomViewFlipper customViewFlipper) {
        flipper = customViewFlipper;
    }

}
