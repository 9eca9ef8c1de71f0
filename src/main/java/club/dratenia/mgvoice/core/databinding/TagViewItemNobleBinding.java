/*
 * Binds the tag_view_item_noble layout, whose only view is its UserNobleView root, so callers get
 * that view through both getRoot and the userNobleView field. Both inflate overloads inflate the
 * view detached and then go through bind, which also accepts views inflated elsewhere.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.UserNobleView;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemNobleBinding implements ViewBinding {
    private final UserNobleView rootView;

    public final UserNobleView userNobleView;

    private TagViewItemNobleBinding(UserNobleView rootView,
            UserNobleView userNobleView) {
        this.rootView = rootView;
        this.userNobleView = userNobleView;
    }

    @Override
    public UserNobleView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays
     * unattached.
     */
    public static TagViewItemNobleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagViewItemNobleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_view_item_noble, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagViewItemNobleBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the whole layout, so no id lookup is made; a root of another type fails here
        // with ClassCastException.
        UserNobleView userNobleView = (UserNobleView) rootView;

        return new TagViewItemNobleBinding((UserNobleView) rootView, userNobleView);
    }
}
