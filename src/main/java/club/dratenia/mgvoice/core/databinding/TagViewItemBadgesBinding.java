/*
 * Wraps the single-view badges layout, whose root is itself the UserBadgesView, so there are no
 * child lookups. bind checks only that the root is non-null and casts it. badgesView and getRoot()
 * return the same object.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.UserBadgesView;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemBadgesBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView, because bind passes the root for both arguments.
     */
    public final UserBadgesView badgesView;
    private final UserBadgesView rootView;

    private TagViewItemBadgesBinding(UserBadgesView rootView, UserBadgesView badgesView) {
        this.rootView = rootView;
        this.badgesView = badgesView;
    }

    @Override
    public UserBadgesView getRoot() {
        return this.rootView;
    }

    public static TagViewItemBadgesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that parent only supplies layout params. When attachToParent
     * is true the root is added with addView, which requires a non-null parent.
     */
    public static TagViewItemBadgesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_view_item_badges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails in one of two ways: a null rootView gives a NullPointerException with the message
     * "rootView", and a non-null root that is not a UserBadgesView gives a ClassCastException.
     */
    public static TagViewItemBadgesBinding bind(View rootView) {
        if (rootView != null) {
            // The root is the badges view itself, so no child lookup is done.
            UserBadgesView badgesView = (UserBadgesView) rootView;
            return new TagViewItemBadgesBinding(badgesView, badgesView);
        }
        throw new NullPointerException("rootView");
    }
}
