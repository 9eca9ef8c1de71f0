/*
 * Wraps the single-view country tag layout, whose root is itself the BaseImageView. bind needs no
 * child lookups: it rejects a null root and casts the root to BaseImageView. countryView and
 * getRoot() return the same object.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemCountryBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView, because bind passes the root for both arguments.
     */
    public final BaseImageView countryView;
    private final BaseImageView rootView;

    private TagViewItemCountryBinding(BaseImageView rootView, BaseImageView countryView) {
        this.rootView = rootView;
        this.countryView = countryView;
    }

    @Override
    public BaseImageView getRoot() {
        return this.rootView;
    }

    public static TagViewItemCountryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that parent only supplies layout params. When attachToParent
     * is true the root is added with addView, which requires a non-null parent.
     */
    public static TagViewItemCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_view_item_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView gives a NullPointerException with the message "rootView". A root that is not
     * a BaseImageView gives a ClassCastException at the cast.
     */
    public static TagViewItemCountryBinding bind(View rootView) {
        if (rootView != null) {
            // The root is the country image itself, so the one cast covers the whole layout.
            BaseImageView countryView = (BaseImageView) rootView;
            return new TagViewItemCountryBinding(countryView, countryView);
        }
        throw new NullPointerException("rootView");
    }
}
