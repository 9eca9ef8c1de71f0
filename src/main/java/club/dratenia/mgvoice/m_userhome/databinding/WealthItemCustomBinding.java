/*
 * Binds the wealth_item_custom layout, a LinearLayout root with a BaseImageView and an ImageView
 * child, using the same inflate-then-bind path as the other item bindings. inflate creates the
 * view detached, adds it to parent only on request, and passes it to bind. bind resolves both ids
 * in order and throws naming the first one not found, so a returned binding has both fields set.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class WealthItemCustomBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final BaseImageView icImage;

    public final ImageView icQuestion;

    private WealthItemCustomBinding(LinearLayout rootView, BaseImageView icImage, ImageView icQuestion
    ) {
        this.rootView = rootView;
        this.icImage = icImage;
        this.icQuestion = icQuestion;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WealthItemCustomBinding inflate(LayoutInflater inflater) {
        // Inflates detached with no parent, leaving the caller to decide where the root goes.
        return inflate(inflater, null, false);
    }

    public static WealthItemCustomBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so root is always the inflated layout; when attaching, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.wealth_item_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WealthItemCustomBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ic_image;
            BaseImageView icImage = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
            // If ic_image is absent, ic_question is never looked up and the error names ic_image.
            if (icImage == null) {
                break missingId;
            }

            id = R.id.ic_question;
            ImageView icQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icQuestion == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here.
            return new WealthItemCustomBinding((LinearLayout) rootView, icImage, icQuestion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
