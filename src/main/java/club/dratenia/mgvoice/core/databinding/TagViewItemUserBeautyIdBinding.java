/*
 * Binds the tag_view_item_user_beauty_id layout, a single ImageView reachable both through getRoot
 * and through the userBeautyView field. The two inflate overloads inflate without attaching and
 * add the view to the parent when asked. They then rely on bind to null-check and cast the root.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemUserBeautyIdBinding implements ViewBinding {
    private final ImageView rootView;

    public final ImageView userBeautyView;

    private TagViewItemUserBeautyIdBinding(ImageView rootView,
            ImageView userBeautyView) {
        this.rootView = rootView;
        this.userBeautyView = userBeautyView;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static TagViewItemUserBeautyIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagViewItemUserBeautyIdBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_view_item_user_beauty_id, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagViewItemUserBeautyIdBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The whole layout is this ImageView, so the cast takes the place of an id lookup. It
        // throws ClassCastException on any other root type.
        ImageView userBeautyView = (ImageView) rootView;

        return new TagViewItemUserBeautyIdBinding((ImageView) rootView, userBeautyView);
    }
}
