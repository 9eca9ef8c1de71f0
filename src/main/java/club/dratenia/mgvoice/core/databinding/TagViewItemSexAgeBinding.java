/*
 * Binds the tag_view_item_sex_age layout, a single GenderAndAgeView from the lib_ui widget package
 * that serves as both the root and the userSexAge field. The constructor is private, so bind is
 * the only way to build one, reached directly or through either inflate overload.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.lib_ui.widget.GenderAndAgeView;
import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemSexAgeBinding implements ViewBinding {
    private final GenderAndAgeView rootView;

    public final GenderAndAgeView userSexAge;

    private TagViewItemSexAgeBinding(GenderAndAgeView rootView,
            GenderAndAgeView userSexAge) {
        this.rootView = rootView;
        this.userSexAge = userSexAge;
    }

    @Override
    public GenderAndAgeView getRoot() {
        return rootView;
    }

    public static TagViewItemSexAgeBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the returned root has no
        // parent.
        return inflate(inflater, null, false);
    }

    public static TagViewItemSexAgeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_view_item_sex_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagViewItemSexAgeBinding bind(View rootView) {
        // A null view fails with a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        GenderAndAgeView userSexAge = (GenderAndAgeView) rootView;

        return new TagViewItemSexAgeBinding((GenderAndAgeView) rootView, userSexAge);
    }
}
