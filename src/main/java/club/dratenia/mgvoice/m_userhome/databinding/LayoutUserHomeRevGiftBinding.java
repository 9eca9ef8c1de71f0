/*
 * Binds the layout_user_home_rev_gift layout, whose root is itself a UserHomeCardWidget. No
 * children are looked up, so rootView and giftContianerId hold the same widget, and every inflate
 * path ends in bind.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_userhome.user.widget.UserHomeCardWidget;

public final class LayoutUserHomeRevGiftBinding implements ViewBinding {
    /**
     * Same object as rootView; bind passes the one widget for both fields.
     */
    public final UserHomeCardWidget giftContianerId;
    private final UserHomeCardWidget rootView;

    private LayoutUserHomeRevGiftBinding(UserHomeCardWidget userHomeCardWidget, UserHomeCardWidget userHomeCardWidget2) {
        this.rootView = userHomeCardWidget;
        this.giftContianerId = userHomeCardWidget2;
    }

    public static LayoutUserHomeRevGiftBinding bind(View view) {
        // A null view throws NullPointerException with message rootView; a non-null view that is
        // not a UserHomeCardWidget fails at the cast instead.
        if (view != null) {
            UserHomeCardWidget userHomeCardWidget = (UserHomeCardWidget) view;
            return new LayoutUserHomeRevGiftBinding(userHomeCardWidget, userHomeCardWidget);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutUserHomeRevGiftBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutUserHomeRevGiftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attach false returns the widget itself, with the parent only supplying layout params;
        // attachToParent true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_user_home_rev_gift, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public UserHomeCardWidget getRoot() {
        return this.rootView;
    }
}
