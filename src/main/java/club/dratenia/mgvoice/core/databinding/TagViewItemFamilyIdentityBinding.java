/*
 * Wraps the single-view family identity tag layout, whose root is itself an ImageView. bind does
 * no child lookups: it only rejects a null root and casts the root to ImageView.
 * familyIdentityView and getRoot() refer to the same object.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemFamilyIdentityBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView, because bind passes the root for both arguments.
     */
    public final ImageView familyIdentityView;
    private final ImageView rootView;

    private TagViewItemFamilyIdentityBinding(ImageView rootView, ImageView familyIdentityView) {
        this.rootView = rootView;
        this.familyIdentityView = familyIdentityView;
    }

    @Override
    public ImageView getRoot() {
        return this.rootView;
    }

    public static TagViewItemFamilyIdentityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that parent only supplies layout params. When attachToParent
     * is true the root is added with addView, which requires a non-null parent.
     */
    public static TagViewItemFamilyIdentityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_view_item_family_identity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView gives a NullPointerException with the message "rootView". A non-null root
     * that is not an ImageView gives a ClassCastException at the cast below.
     */
    public static TagViewItemFamilyIdentityBinding bind(View rootView) {
        if (rootView != null) {
            // The root is the identity image itself, so the cast is the only check on the layout's
            // structure.
            ImageView familyIdentityView = (ImageView) rootView;
            return new TagViewItemFamilyIdentityBinding(familyIdentityView, familyIdentityView);
        }
        throw new NullPointerException("rootView");
    }
}
