/*
 * Listens for an event and responds by cancelling and finishing the vehicle enter animation held
 * in its layout.
 */
package app.room.enteranim;

import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingVehicleEnterLayout;

import listener.GiftSelectListener;

public final class ComingVehicleEnterRunnable implements GiftSelectListener {
    /**
     * The layout is fixed at construction, and every event acts on it.
     */
    public final ComingVehicleEnterLayout layout;

    public ComingVehicleEnterRunnable(ComingVehicleEnterLayout comingVehicleEnterLayout) {
        this.layout = comingVehicleEnterLayout;
    }

    @Override
    public final void onEvent() {
        this.layout.cancelAndFinish();
    }
}
