/*
 * Click handler for the touch_outside area behind the bottom sheet. A tap cancels the dialog only
 * while the dialog is cancelable and showing, and only if canceledOnTouchOutside allows it.
 */
package app.room.dialog2;

import android.content.res.TypedArray;
import android.view.View;

/**
 * Cancels the dialog when the outside area is tapped and the platform permits it.
 */
public final class OutsideTouchDismissListener implements View.OnClickListener {
    public final BottomSheetDialogBase sheet;

    public OutsideTouchDismissListener(BottomSheetDialogBase dialog) {
        this.sheet = dialog;
    }

    @Override
    public final void onClick(View v) {
        BottomSheetDialogBase bottomSheetDialog = sheet;
        if (bottomSheetDialog.cancelable && bottomSheetDialog.isShowing()) {
            // If the value was never set explicitly, it is read once from the theme's
            // windowCloseOnTouchOutside attribute, defaulting to true. It is cached together with
            // the set flag, so later taps skip the lookup.
            if (!bottomSheetDialog.canceledOnTouchOutsideSet) {
                TypedArray obtainStyledAttributes = bottomSheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                bottomSheetDialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                obtainStyledAttributes.recycle();
                bottomSheetDialog.canceledOnTouchOutsideSet = true;
            }
            if (bottomSheetDialog.canceledOnTouchOutside) {
                bottomSheetDialog.cancel();
            }
        }
    }
}
