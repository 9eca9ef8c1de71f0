/*
 * Binds the cp_bind_gift_item layout, a FrameLayout root wrapping a single BaseImageView that
 * inflate or bind locates and stores.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

public final class CpBindGiftItemBinding implements ViewBinding {
    public final BaseImageView keepsakeImage;
    private final FrameLayout rootView;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private CpBindGiftItemBinding(FrameLayout rootView, BaseImageView keepsakeImage) {
        this.rootView = rootView;
        this.keepsakeImage = keepsakeImage;
    }

    public static CpBindGiftItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, addView is called on parent, so parent must not be null then.
     * The overload without a parent passes false.
     */
    public static CpBindGiftItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cp_bind_gift_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CpBindGiftItemBinding bind(View rootView) {
        // With only one required child there is no id tracker, and the message below always names
        // keepsake_image. A root that is not a FrameLayout fails with ClassCastException, but only
        // after the child has been found.
        BaseImageView keepsakeImage = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.keepsake_image);
        if (keepsakeImage != null) {
            return new CpBindGiftItemBinding((FrameLayout) rootView, keepsakeImage);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.keepsake_image)));
    }
}
