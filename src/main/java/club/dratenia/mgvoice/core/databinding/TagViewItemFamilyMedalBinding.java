/*
 * Wraps the inflated tag_view_item_family_medal layout, whose root is itself a FamilyMedalView, in
 * a ViewBinding. Callers create it through either inflate overload, both of which end in bind, or
 * call bind directly on an existing view. getRoot and familyMedalView then return that same single
 * view.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.FamilyMedalView;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemFamilyMedalBinding implements ViewBinding {
    private final FamilyMedalView rootView;

    public final FamilyMedalView familyMedalView;

    private TagViewItemFamilyMedalBinding(FamilyMedalView rootView,
            FamilyMedalView familyMedalView) {
        this.rootView = rootView;
        this.familyMedalView = familyMedalView;
    }

    @Override
    public FamilyMedalView getRoot() {
        return rootView;
    }

    public static TagViewItemFamilyMedalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagViewItemFamilyMedalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build suitable layout params for the root.
        // Attaching is done by hand below, so attachToParent true needs a non-null parent, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.tag_view_item_family_medal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagViewItemFamilyMedalBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FamilyMedalView familyMedalView = (FamilyMedalView) rootView;

        return new TagViewItemFamilyMedalBinding((FamilyMedalView) rootView, familyMedalView);
    }
}
