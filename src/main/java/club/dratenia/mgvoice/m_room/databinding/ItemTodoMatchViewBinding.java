/*
 * Binds the to-do match item, whose layout is a single BaseImageView with no child views, so the
 * binding holds only that root.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

public final class ItemTodoMatchViewBinding implements ViewBinding {
    private final BaseImageView rootView;

    private ItemTodoMatchViewBinding(BaseImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    public BaseImageView getRoot() {
        return rootView;
    }

    public static ItemTodoMatchViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTodoMatchViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_todo_match_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTodoMatchViewBinding bind(View rootView) {
        // With no children to look up, the only check is that a root was given at all.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type than BaseImageView fails this cast with ClassCastException.
        return new ItemTodoMatchViewBinding((BaseImageView) rootView);
    }
}
