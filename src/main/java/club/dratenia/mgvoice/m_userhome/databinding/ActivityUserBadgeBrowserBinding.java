/*
 * Binds the activity_user_badge_browser layout. inflate builds the tree, and bind looks up the
 * badge view and the badge name text by id, then returns them together with the root. container is
 * not looked up; it is the root view itself, so the container field and getRoot() return the same
 * object. If either child is missing, bind throws NullPointerException naming its id.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.core.widget.UserBadgesView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityUserBadgeBrowserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UserBadgesView badgesView;

    /**
     * Same object as rootView, because bind fills it by casting the root rather than by a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView tvBadgeName;

    private ActivityUserBadgeBrowserBinding(@NonNull ConstraintLayout rootView, @NonNull UserBadgesView badgesView, @NonNull ConstraintLayout container, @NonNull TextView tvBadgeName) {
        this.rootView = rootView;
        this.badgesView = badgesView;
        this.container = container;
        this.tvBadgeName = tvBadgeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityUserBadgeBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserBadgeBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that layout params come from parent; addView below
        // attaches only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_badge_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserBadgeBrowserBinding bind(@NonNull View rootView) {
        int id = R.id.badges_view;
        UserBadgesView badgesView = (UserBadgesView) ViewBindings.findChildViewById(rootView, id);
        if (badgesView != null) {
            // This cast runs only after badges_view is found, so a root that is not a
            // ConstraintLayout throws ClassCastException here, before tv_badge_name is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.tv_badge_name;
            TextView tvBadgeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBadgeName != null) {
                return new ActivityUserBadgeBrowserBinding((ConstraintLayout) rootView, badgesView, container, tvBadgeName);
            }
        }
        // id is R.id.badges_view or R.id.tv_badge_name, whichever lookup first returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
