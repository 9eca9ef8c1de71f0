/*
 * Accessibility bridge for the bottom sheet. While the dialog's cancelable field is true, the node
 * advertises the platform dismiss action (ID 1048576, ACTION_DISMISS) and marks itself
 * dismissable. Performing that action cancels the dialog.
 */
package app.room.dialog2;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Exposes a dismiss accessibility action while the dialog is cancelable.
 */
public final class DismissAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final BottomSheetDialogBase dialog;

    public DismissAccessibilityDelegate(BottomSheetDialogBase dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(view, info);
        if (dialog.cancelable) {
            info.addAction(1048576);
            info.setDismissable(true);
        } else {
            info.setDismissable(false);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Any other action, or dismiss on a non-cancelable dialog, goes to the base delegate, and
        // its result is returned.
        if (action == 1048576) {
            BottomSheetDialogBase bottomSheetDialog = dialog;
            if (bottomSheetDialog.cancelable) {
                bottomSheetDialog.cancel();
                return true;
            }
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
