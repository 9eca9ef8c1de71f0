/*
 * Hides the picker's recycler view and folder list mask when the attached animation finishes;
 * start and repeat events do nothing.
 */
package app.imagepicker;

import android.view.View;
import android.view.animation.Animation;

import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagesPickerActivity;

public final class PickerAnimationListener implements Animation.AnimationListener {

    public final ImagesPickerActivity picker;

    public PickerAnimationListener(ImagesPickerActivity picker) {
        this.picker = picker;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Both views stay visible while the animation plays and are hidden only at its end; GONE
        // also frees their layout space.
        this.picker.recyclerView.setVisibility(View.GONE);
        this.picker.folderListMask.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

}
