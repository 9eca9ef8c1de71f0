/*
 * Runnable that sets the sticker sheet's size and drag behavior. It looks up the bottom sheet
 * container inside the fragment's dialog and sets its height to the qb_px_378 dimension. It then
 * configures the container's BottomSheetBehavior so the sheet opens fully expanded, cannot be
 * dragged, skips the collapsed state and can still be hidden. The dialog is read when the runnable
 * runs, so running it before the dialog exists leaves everything unchanged.
 */
package expression;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import app.common.resource.ResourceHelper;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.expression.panel.ExpressionStickerBottomSheetDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ExpressionSheetExpander implements Runnable {
    public final ExpressionStickerBottomSheetDialogFragment fragment;

    public ExpressionSheetExpander(ExpressionStickerBottomSheetDialogFragment this_run) {
        this.fragment = this_run;
    }

    @Override
    public final void run() {
        View view;
        Dialog dialog = this.fragment.getDialog();
        BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
        // Does nothing unless the dialog is a BottomSheetDialog that contains the design_bottom_sheet view.
        if (!(sheetDialog == null || (view = sheetDialog.findViewById(R.id.design_bottom_sheet)) == null)) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
            int height = ResourceHelper.getDimen(R.dimen.qb_px_378);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // A view without layout params gets a new set with MATCH_PARENT width (-1) and the
            // target height.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(-1, height);
            }
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            behavior.setDraggable(false);
            behavior.setSkipCollapsed(true);
            // The peek height equals the full height, so the collapsed and expanded heights are
            // the same.
            behavior.setPeekHeight(height);
            behavior.setHideable(true);
            // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height.
            behavior.setState(3);
        }
    }
}
