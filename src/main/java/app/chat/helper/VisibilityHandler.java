/*
 * Function taking a Boolean that starts or stops a TagViewRecyclerView's auto-scroll; it always
 * returns Unit.
 */
package app.chat.helper;

import club.dratenia.mgvoice.core.widget.TagViewRecyclerView;

public final class VisibilityHandler implements kotlin.jvm.functions.Function1 {
    public final TagViewRecyclerView view;

    public VisibilityHandler(TagViewRecyclerView tagViewRecyclerView) {
        this.view = tagViewRecyclerView;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        TagViewRecyclerView tagViewRecyclerView = this.view;
        if (booleanValue) {
            tagViewRecyclerView.startAutoScroll();
        } else {
            // Stopping clears the pending flag and removes the queued auto-scroll task from the
            // view's handler, so an already scheduled step does not run later.
            tagViewRecyclerView.setAutoScrollPending(false);
            tagViewRecyclerView.getMHandler().removeCallbacks(tagViewRecyclerView.getAutoScrollTask());
        }
        return kotlin.Unit.INSTANCE;
    }
}
