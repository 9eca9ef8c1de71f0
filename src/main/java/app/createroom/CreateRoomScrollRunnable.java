/*
 * Delayed scroll step posted by the keyboard listener; it scrolls the create-room container down
 * by the overlap measured when the step was scheduled.
 */
package app.createroom;

import androidx.core.widget.NestedScrollView;

import club.dratenia.mgvoice.m_room.create_room.CreateRoomActivity;
import club.dratenia.mgvoice.m_room.databinding.ActivityCreateRoomBinding;

public final class CreateRoomScrollRunnable implements Runnable {
    public final CreateRoomActivity activity;
    public final int bottomBefore;
    public final int bottomAfter;

    public CreateRoomScrollRunnable(CreateRoomActivity createRoomActivity, int i, int i2) {
        this.activity = createRoomActivity;
        // Receives the input's bottom edge, while bottomAfter receives the visible frame's bottom.
        this.bottomBefore = i;
        this.bottomAfter = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NestedScrollView nestedScrollView;
        ActivityCreateRoomBinding activityCreateRoomBinding = this.activity.binding;
        // The binding is read again when the runnable fires, not when it was posted. Example: with
        // scrollY 300 and bottoms 1350 and 1200, the target is 450.
        if (activityCreateRoomBinding != null && (nestedScrollView = activityCreateRoomBinding.createRoomContainer) != null) {
            // Scrolls down by the covered height plus the extra offset.
            nestedScrollView.smoothScrollTo(0, nestedScrollView.getScrollY() + (this.bottomBefore - this.bottomAfter));
        }
    }
}
