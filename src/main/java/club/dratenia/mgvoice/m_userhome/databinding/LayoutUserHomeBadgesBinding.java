/*
 * Binds the layout_user_home_badges layout, whose root is itself a UserHomeMedalWidget with no
 * children looked up. Root and userBadgesContainer are the same object, and every inflate path
 * ends in bind.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_userhome.user.widget.UserHomeMedalWidget;

public final class LayoutUserHomeBadgesBinding implements ViewBinding {
    private final UserHomeMedalWidget rootView;
    /**
     * Same instance as rootView; bind passes the one widget for both.
     */
    public final UserHomeMedalWidget userBadgesContainer;

    private LayoutUserHomeBadgesBinding(UserHomeMedalWidget userHomeMedalWidget, UserHomeMedalWidget userHomeMedalWidget2) {
        this.rootView = userHomeMedalWidget;
        this.userBadgesContainer = userHomeMedalWidget2;
    }

    public static LayoutUserHomeBadgesBinding bind(View view) {
        // Only a null view is rejected here, with a NullPointerException whose message is
        // rootView; a non-null view of another type fails at the cast with ClassCastException.
        if (view != null) {
            UserHomeMedalWidget userHomeMedalWidget = (UserHomeMedalWidget) view;
            return new LayoutUserHomeBadgesBinding(userHomeMedalWidget, userHomeMedalWidget);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutUserHomeBadgesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutUserHomeBadgesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params without attaching, so bind gets the widget itself;
        // attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_user_home_badges, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public UserHomeMedalWidget getRoot() {
        return this.rootView;
    }
}
