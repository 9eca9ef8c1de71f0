/*
 * Binds the tag_view_item_unknown layout without exposing any child view. The binding holds only
 * the root as a plain View, so bind needs no cast and no id lookup. Both inflate overloads still
 * pass through bind, which only rejects a null view.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemUnknownBinding implements ViewBinding {
    private final View rootView;

    private TagViewItemUnknownBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TagViewItemUnknownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagViewItemUnknownBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Any view type is accepted as the root here, since bind keeps it as a View.
        View root = inflater.inflate(R.layout.tag_view_item_unknown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagViewItemUnknownBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TagViewItemUnknownBinding(rootView);
    }
}
