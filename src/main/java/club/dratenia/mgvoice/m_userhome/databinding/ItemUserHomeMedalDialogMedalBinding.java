/*
 * Wraps the item_user_home_medal_dialog_medal layout, whose FrameLayout root must contain a
 * UserBadgesView with id medalView. Both inflate overloads end in bind, which looks up that one
 * child and stores it beside the root, so a returned binding never has a null medalView.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.UserBadgesView;

import androidx.viewbinding.ViewBindings;

public final class ItemUserHomeMedalDialogMedalBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final UserBadgesView medalView;

    private ItemUserHomeMedalDialogMedalBinding(FrameLayout frameLayout, UserBadgesView userBadgesView) {
        this.rootView = frameLayout;
        this.medalView = userBadgesView;
    }

    public static ItemUserHomeMedalDialogMedalBinding bind(View view) {
        // findChildViewById returns null when no child under view has this id, which leads to the
        // exception below instead of a partly filled binding.
        UserBadgesView userBadgesView = (UserBadgesView) ViewBindings.findChildViewById(view, R.id.medalView);
        if (userBadgesView != null) {
            // The cast throws ClassCastException if the given root is not a FrameLayout.
            return new ItemUserHomeMedalDialogMedalBinding((FrameLayout) view, userBadgesView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.medalView)));
    }

    public static ItemUserHomeMedalDialogMedalBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemUserHomeMedalDialogMedalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attach false so it can still supply layout params, and the
        // view is added by hand so bind receives the inflated root, not the parent; attachToParent
        // true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_user_home_medal_dialog_medal, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
