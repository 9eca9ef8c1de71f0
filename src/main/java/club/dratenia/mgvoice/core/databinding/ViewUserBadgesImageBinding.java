/*
 * Wraps the inflated view_user_badges_image layout, a ConstraintLayout root with one required
 * BaseImageView, so callers get the image as a typed field. Both inflate overloads inflate the
 * layout detached and then call bind, which checks for the child and builds the binding.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ViewUserBadgesImageBinding implements ViewBinding {
    public final BaseImageView imageView;
    private final ConstraintLayout rootView;

    private ViewUserBadgesImageBinding(ConstraintLayout rootView, BaseImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewUserBadgesImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewUserBadgesImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets it supply layout parameters only; the view
        // is added by hand below if asked, so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.view_user_badges_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewUserBadgesImageBinding bind(View rootView) {
        // A missing image_view child makes bind throw a NullPointerException naming the resource,
        // so no binding ever has a null field.
        BaseImageView imageView = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.image_view);
        if (imageView != null) {
            return new ViewUserBadgesImageBinding((ConstraintLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(R.id.image_view);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
