/*
 * Runnable chosen by type. Type 0 starts a TagViewRecyclerView's auto-scroll. Any other type
 * copies a ToggleState's checked value to both its primary and secondary handlers.
 */
package app.chat.helper;

import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;

import toggle.ToggleHandlers;
import toggle.ToggleState;

public final class ViewRefreshRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ViewRefreshRunnable(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                TagViewRecyclerView tagViewRecyclerView = (TagViewRecyclerView) this.target;
                tagViewRecyclerView.startAutoScroll();
                return;
            default:
                ToggleState toggleState = (ToggleState) this.target;
                ToggleHandlers toggleHandlers = toggleState.handlers;
                // The value is read once, so both handlers receive the same state.
                boolean checked = toggleState.checked;
                toggleHandlers.primary.setChecked(checked);
                toggleHandlers.secondary.setChecked(checked);
                return;
        }
    }
}
