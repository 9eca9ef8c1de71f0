/*
 * Watches layout changes on the create-room screen to keep the announcement input in view when the
 * visible window shrinks, as when the soft keyboard opens. Each pass measures the window's visible
 * frame and the input's on-screen rectangle. If the input reaches below the frame, it schedules a
 * CreateRoomScrollRunnable that scrolls the container by the difference.
 */
package app.createroom;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import club.dratenia.mgvoice.m_room.create_room.CreateRoomActivity;
import club.dratenia.mgvoice.m_room.databinding.ActivityCreateRoomBinding;

public final class CreateRoomKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CreateRoomActivity activity;

    public CreateRoomKeyboardListener(CreateRoomActivity createRoomActivity) {
        this.activity = createRoomActivity;
    }

    // Scrolls the form when the visible frame ends above the announcement input.
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        NestedScrollView nestedScrollView;
        ActivityCreateRoomBinding activityCreateRoomBinding = this.activity.binding;
        if (!(activityCreateRoomBinding == null || (nestedScrollView = activityCreateRoomBinding.createRoomContainer) == null)) {
            nestedScrollView.getWindowVisibleDisplayFrame(rect);
        }
        // When the binding is null both rectangles stay all zero, so the bottom comparison below
        // fails and nothing is scheduled.
        Rect rect2 = new Rect();
        EditText editText;
        ActivityCreateRoomBinding activityCreateRoomBinding2 = this.activity.binding;
        if (!(activityCreateRoomBinding2 == null || (editText = activityCreateRoomBinding2.createRoomAnnouncementInput) == null)) {
            editText.getGlobalVisibleRect(rect2);
        }
        int i = rect.bottom;
        int i2 = rect2.bottom;
        // Example: a frame bottom of 1200 and an input bottom of 1350 give a 150-pixel overlap;
        // the runnable receives 1350 as bottomBefore and 1200 as bottomAfter.
        if (i < i2) {
            NestedScrollView nestedScrollView2;
            ActivityCreateRoomBinding activityCreateRoomBinding3 = this.activity.binding;
            if (!(activityCreateRoomBinding3 == null || (nestedScrollView2 = activityCreateRoomBinding3.createRoomContainer) == null)) {
                // The scroll is deferred by 100 ms rather than done inside the layout callback,
                // and each layout pass that still sees an overlap posts another runnable.
                nestedScrollView2.postDelayed(new CreateRoomScrollRunnable(this.activity, i2, i), 100);
            }
        }
    }
}
