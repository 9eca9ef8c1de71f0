/*
 * Bottom sheet callback for BottomSheetDialogBase. It cancels the dialog when the sheet reaches
 * state 4 (collapsed) or 5 (hidden), and it ignores slide offsets.
 */
package app.room.dialog2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Cancels the dialog when the bottom sheet is hidden or collapsed.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BottomSheetDialogBase dialog;

    public SheetStateCallback(BottomSheetDialogBase dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int i) {
        // Any other state, such as expanded or dragging, leaves the dialog open.
        if (i != 5 && i != 4) return;
        dialog.cancel();
    }
}
