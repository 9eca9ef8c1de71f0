/*
 * Touch listener that closes the room vehicle preview on any touch event, so the first ACTION_DOWN
 * already dismisses it. Returning true consumes the event, and the view's own click handling never
 * sees it.
 */
package app.store.listing;

import android.view.MotionEvent;
import android.view.View;

import club.dratenia.mgvoice.store.list.StoreRoomVehiclePreviewFragment;

public final class DismissOnTouchListener implements View.OnTouchListener {
    public final StoreRoomVehiclePreviewFragment fragment;

    public DismissOnTouchListener(StoreRoomVehiclePreviewFragment fragment) { this.fragment = fragment; }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        fragment.dismissAllowingStateLoss();
        return true;
    }
}
