/*
 * Binds the tag_view_item_user_name layout, a single TextView that is the root and is also
 * published as userNickView. Callers get it from either inflate overload or by passing an existing
 * TextView to bind, which rejects null and casts.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemUserNameBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView userNickView;

    private TagViewItemUserNameBinding(TextView rootView, TextView userNickView) {
        this.rootView = rootView;
        this.userNickView = userNickView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static TagViewItemUserNameBinding inflate(LayoutInflater inflater) {
        // Creates a standalone view: with no parent there are no parent-specific layout params and
        // no attach.
        return inflate(inflater, null, false);
    }

    public static TagViewItemUserNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_view_item_user_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagViewItemUserNameBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        TextView userNickView = (TextView) rootView;

        return new TagViewItemUserNameBinding((TextView) rootView, userNickView);
    }
}
