/*
 * Binds the tag_view_item_sex_only layout, a lone ImageView that is both the root and the sexView
 * field. Inflation and binding are split, so bind can also wrap an ImageView obtained some other
 * way, as long as it is not null.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemSexOnlyBinding implements ViewBinding {
    private final ImageView rootView;

    public final ImageView sexView;

    private TagViewItemSexOnlyBinding(ImageView rootView, ImageView sexView) {
        this.rootView = rootView;
        this.sexView = sexView;
    }

    @Override
    public ImageView getRoot() {
        return rootView;
    }

    public static TagViewItemSexOnlyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagViewItemSexOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_view_item_sex_only, parent, false);
        // Only reached when attachToParent is true; parent must then be non-null, or addView
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagViewItemSexOnlyBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException if the view is not an ImageView.
        ImageView sexView = (ImageView) rootView;

        return new TagViewItemSexOnlyBinding((ImageView) rootView, sexView);
    }
}
