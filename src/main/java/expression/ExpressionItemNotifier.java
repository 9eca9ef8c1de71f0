/*
 * Runnable that asks an ExpressionBoxAdapter to redraw one item, or the whole list when the stored
 * position is out of range.
 */
package expression;

import club.dratenia.mgvoice.m_room.room.expression.panel.ExpressionBoxAdapter;

public final class ExpressionItemNotifier implements Runnable {
    public final int position;
    public final ExpressionBoxAdapter adapter;

    public ExpressionItemNotifier(int position, ExpressionBoxAdapter this_runCatching) {
        this.position = position;
        this.adapter = this_runCatching;
    }

    @Override
    public final void run() {
        int i = this.position;
        ExpressionBoxAdapter expressionBoxAdapter = this.adapter;
        // The range is checked when the runnable runs, against the item count at that moment; e.g.
        // position 5 with 3 items, or -1, triggers a full refresh.
        if (i < 0 || i >= expressionBoxAdapter.getItemCount()) {
            expressionBoxAdapter.notifyDataSetChanged();
        } else {
            expressionBoxAdapter.notifyItemChanged(i);
        }
    }
}
