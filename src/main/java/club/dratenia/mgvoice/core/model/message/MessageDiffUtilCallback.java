/*
 * Feeds RecyclerView's DiffUtil with old and new snapshots of list items, answering sizes and
 * per-position comparisons. Both the item check and the content check use one rule: chat messages
 * must be equal and share the same state, other items need only be equal, and a null on either
 * side never matches. Because state is part of the item check, a message whose state changes is
 * reported as a removal plus an insertion rather than a change.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MessageDiffUtilCallback extends DiffUtil.Callback {

    /**
     * The lists are held by reference, so swapping them through the setters before a diff run
     * changes what is compared.
     */
    @NonNull
    public List<? extends Object> oldList;

    @NonNull
    public List<? extends Object> newList;

    @NonNull
    public final List<Object> getOldList() {
        return (List) this.oldList;
    }

    public final void setOldList(@NonNull List<? extends Object> oldList) {
        Intrinsics.checkParameterIsNotNull(oldList, "<set-?>");
        this.oldList = oldList;
    }

    @NonNull
    public final List<Object> getNewList() {
        return (List) this.newList;
    }

    public final void setNewList(@NonNull List<? extends Object> newList) {
        Intrinsics.checkParameterIsNotNull(newList, "<set-?>");
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    /**
     * DiffUtil passes positions that index straight into the lists, so they must lie within the
     * sizes reported above.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        boolean same;
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        if (newItem != null && oldItem != null) {
            if (oldItem instanceof IMChatMessage && newItem instanceof IMChatMessage) {
                same = Intrinsics.areEqual(oldItem, newItem) && ((IMChatMessage) oldItem).getState() == ((IMChatMessage) newItem)
                        .getState();
            } else {
                same = Intrinsics.areEqual(newItem, oldItem);
            }
        } else {
            same = false;
        }

        return same;
    }

    /**
     * Uses the same rule as areItemsTheSame, so any pair reported as the same item is also
     * reported as unchanged and gets no change event.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        boolean same;
        Object oldItem = this.oldList.get(oldItemPosition);
        Object newItem = this.newList.get(newItemPosition);
        if (newItem != null && oldItem != null) {
            if (oldItem instanceof IMChatMessage && newItem instanceof IMChatMessage) {
                same = Intrinsics.areEqual(oldItem, newItem) && ((IMChatMessage) oldItem).getState() == ((IMChatMessage) newItem)
                        .getState();
            } else {
                same = Intrinsics.areEqual(newItem, oldItem);
            }
        } else {
            same = false;
        }

        return same;
    }

    /**
     * Both lists must be non-null, or the Kotlin checks throw.
     */
    public MessageDiffUtilCallback(@NonNull List<? extends Object> oldList, @NonNull List<? extends Object> newList) {
        super();
        Intrinsics.checkParameterIsNotNull(oldList, "oldList");
        Intrinsics.checkParameterIsNotNull(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }
}
