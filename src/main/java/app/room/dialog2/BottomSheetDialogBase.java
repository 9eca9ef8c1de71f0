/*
 * Dialog that fills the screen and wraps any content in a coordinator layout holding a Material
 * bottom sheet. Each setContentView variant goes through attachContent. attachContent builds the
 * wrapper once via ensureContainer, puts the content into the sheet and wires outside taps,
 * accessibility dismissal and touch blocking. It then hands the wrapper to the base dialog. The
 * cancelable and canceledOnTouchOutside fields are read by OutsideTouchDismissListener and
 * DismissAccessibilityDelegate, and cancelable also drives the sheet's hideable flag.
 */
package app.room.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import club.dratenia.mgvoice.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;

/**
 * Full-screen dialog that hosts its content in a hideable bottom sheet.
 */
public final class BottomSheetDialogBase extends AppCompatDialog {

    public FrameLayout container;
    public BottomSheetBehavior<FrameLayout> behavior;
    /**
     * Passed to the behavior only when the container is built, so assigning it afterwards does not
     * reach an existing behavior.
     */
    public SheetStateCallback sheetCallback;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    /**
     * Marks canceledOnTouchOutside as set explicitly, so OutsideTouchDismissListener does not
     * overwrite it from the theme.
     */
    public boolean canceledOnTouchOutsideSet;

    @Override
    public final void cancel() {
        if (behavior == null) {
            ensureContainer();
        }
        super.cancel();
    }

    /**
     * Once the container exists, later calls do nothing. The hideable flag takes the value of
     * cancelable at build time; later changes reach it only through setCancelable.
     */
    public final void ensureContainer() {
        if (container == null) {
            FrameLayout frameLayout = (FrameLayout) View.inflate(
                    getContext(),
                    R.layout.qb_bottom_sheet_dialog,
                    null
            );
            this.container = frameLayout;

            FrameLayout bottomSheet = frameLayout.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behaviorW = BottomSheetBehavior.from(bottomSheet);
            this.behavior = behaviorW;

            SheetStateCallback sheetStateCallback = this.sheetCallback;
            behaviorW.setBottomSheetCallback(sheetStateCallback);

            behaviorW.setHideable(this.cancelable);
        }
    }

    public final BottomSheetBehavior<FrameLayout> getBehavior() {
        ensureContainer();
        return behavior;
    }

    public final FrameLayout attachContent(View view, int layoutResId, ViewGroup.LayoutParams layoutParams) {
        ensureContainer();
        CoordinatorLayout coordinator = container.findViewById(R.id.coordinator);
        View content = view;

        // A ready view takes precedence over the layout ID. The ID is inflated against the
        // coordinator for its layout params but is not attached there, because the sheet adds it.
        if (layoutResId != 0 && content == null) {
            content = getLayoutInflater()
                    .inflate(layoutResId, coordinator, false);
        }
        FrameLayout bottomSheet = container.findViewById(R.id.design_bottom_sheet);

        if (layoutParams == null) {
            bottomSheet.addView(content);
        } else {
            bottomSheet.addView(content, layoutParams);
        }

        coordinator.findViewById(R.id.touch_outside)
                .setOnClickListener(new OutsideTouchDismissListener(this));

        ViewCompat.setAccessibilityDelegate(bottomSheet, new DismissAccessibilityDelegate(this));

        // Consumes touches that reach the sheet, so they do not fall through to the touch_outside
        // view and cancel the dialog.
        bottomSheet.setOnTouchListener(new OutsideTouchBlocker());
        return container;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Fullscreen, draw behind the system bars and fill the whole screen.
            window.addFlags(1024);
            window.addFlags(Integer.MIN_VALUE);
            window.setLayout(-1, -1);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = this.behavior;
        // State 5 is BottomSheetBehavior's hidden state and 4 is collapsed. A sheet left hidden is
        // brought back to collapsed when the dialog starts again.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == 5) {
            bottomSheetBehavior.setState(4);
        }
    }

    @Override
    public final void setCancelable(boolean z) {
        super.setCancelable(z);
        // Only a real change touches the behavior. If ensureContainer has not run yet, there is no
        // behavior, and the new value is picked up when it is built.
        if (this.cancelable != z) {
            this.cancelable = z;
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = this.behavior;
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setHideable(z);
            }
        }
    }

    @Override
    public final void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Enabling outside-tap cancel implies the dialog is cancelable, so the field is set to
        // true here directly, without calling setCancelable.
        if (canceledOnTouchOutside && !this.cancelable) {
            this.cancelable = true;
        }
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.canceledOnTouchOutsideSet = true;
    }

    @Override
    public final void setContentView(int i) {
        super.setContentView(attachContent(null, i, null));
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(attachContent(view, 0, null));
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(attachContent(view, 0, layoutParams));
    }

    public BottomSheetDialogBase(Context context, int i) {
        super(context, i);
    }
}
