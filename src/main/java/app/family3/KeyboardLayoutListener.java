/*
 * Global-layout listener for CreateFamilyFragment that checks whether the announcement input
 * extends below the window's visible area. It compares the bottom of the window's visible display
 * frame with the bottom of the input's on-screen visible rectangle. When the input reaches lower,
 * it posts a ScrollToInputTask after 100 ms carrying both bottoms.
 */
package app.family3;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import club.dratenia.mgvoice.family.create.CreateFamilyFragment;
import club.dratenia.mgvoice.m_family.databinding.FragmentCreateFamilyBinding;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CreateFamilyFragment fragment;

    public KeyboardLayoutListener(CreateFamilyFragment createFamilyFragment) {
        this.fragment = createFamilyFragment;
    }

    public final void onGlobalLayout() {
        View container;
        View announcementInput;
        View scrollContainer;
        CreateFamilyFragment createFamilyFragment = this.fragment;
        FragmentCreateFamilyBinding binding = createFamilyFragment.binding;
        // Without the scroll container there is nothing to measure or scroll, so layout passes are
        // ignored until it exists.
        if ((binding != null ? binding.createRoomContainer : null) == null) {
            return;
        }
        binding = createFamilyFragment.binding;
        if (binding == null || (container = binding.createRoomContainer) == null) {
            container = null;
        }
        Rect visibleFrame = new Rect();
        if (container != null) {
            container.getWindowVisibleDisplayFrame(visibleFrame);
        }
        binding = createFamilyFragment.binding;
        if (binding == null || (announcementInput = binding.createRoomAnnouncementInput) == null) {
            announcementInput = null;
        }
        // If the announcement input is missing, this rect keeps bottom 0, the test below fails and
        // no scroll is posted.
        Rect inputRect = new Rect();
        if (announcementInput != null) {
            announcementInput.getGlobalVisibleRect(inputRect);
        }
        int visibleBottom = visibleFrame.bottom;
        int inputBottom = inputRect.bottom;
        // For example, a visible bottom of 1200 and an input bottom of 1500 post a task with
        // newBottom 1500 and oldBottom 1200.
        if (visibleBottom < inputBottom) {
            binding = createFamilyFragment.binding;
            if (binding == null || (scrollContainer = binding.createRoomContainer) == null) {
                scrollContainer = null;
            }
            if (scrollContainer != null) {
                // The 100 ms delay lets the layout settle before scrolling. Every layout pass that
                // finds the input covered posts another task.
                scrollContainer.postDelayed(new ScrollToInputTask(createFamilyFragment, inputBottom, visibleBottom), 100);
            }
        }
    }
}
