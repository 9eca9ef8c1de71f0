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
    public final void a(View view) {
    }

    /**
     * Cancels on hidden (5) or collapsed (4) and ignores every other state, so collapsing the
     * sheet also closes the dialog.
     */
    @Override
    public final void b(int i, View view) {
        if (i != 5 && i != 4) return;
        dialog.cancel();
    }
}
