/*
 * Binds wealth_item_medal, a LinearLayout root holding a BaseImageView and a TextView, using the
 * shared pattern. inflate builds the view detached, optionally adds it to parent, and passes it to
 * bind, which finds both children by id. A missing child causes a NullPointerException naming its
 * resource; medal_image is checked first, then medal_name.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class WealthItemMedalBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final BaseImageView medalImage;

    public final TextView medalName;

    private WealthItemMedalBinding(LinearLayout rootView, BaseImageView medalImage,
            TextView medalName) {
        this.rootView = rootView;
        this.medalImage = medalImage;
        this.medalName = medalName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WealthItemMedalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WealthItemMedalBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root parent-based layout parameters and
        // leaves attaching to the check below.
        View root = inflater.inflate(R.layout.wealth_item_medal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WealthItemMedalBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.medal_image;
            // BaseImageView is a project class, so a view of another type under medal_image fails
            // this cast with ClassCastException.
            BaseImageView medalImage = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
            if (medalImage == null) {
                break missingId;
            }

            id = R.id.medal_name;
            TextView medalName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (medalName == null) {
                break missingId;
            }

            return new WealthItemMedalBinding((LinearLayout) rootView, medalImage, medalName);
        }
        // id holds medal_image or medal_name, whichever lookup broke out first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
