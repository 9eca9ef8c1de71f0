/*
 * Binds the tag_view_item_wealth_level layout, a ConstraintLayout root holding an image child and
 * a text child, and exposes all three as fields. inflate inflates the view detached, attaches it
 * on request and calls bind. bind looks up each child by id and builds the binding only when both
 * are found. A missing child ends in a NullPointerException naming its resource id, so the layout
 * and this binding must keep the same ids.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemWealthLevelBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final BaseImageView wealthLevelImage;

    public final ConstraintLayout wealthLevelRoot;

    public final TextView wealthLevelText;

    private TagViewItemWealthLevelBinding(ConstraintLayout rootView,
            BaseImageView wealthLevelImage, ConstraintLayout wealthLevelRoot,
            TextView wealthLevelText) {
        this.rootView = rootView;
        this.wealthLevelImage = wealthLevelImage;
        this.wealthLevelRoot = wealthLevelRoot;
        this.wealthLevelText = wealthLevelText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TagViewItemWealthLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagViewItemWealthLevelBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_view_item_wealth_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagViewItemWealthLevelBinding bind(View rootView) {
        // id holds the view that was not found when the block is left early
        int id;
        missingId: {
            id = R.id.wealth_level_image;
            BaseImageView wealthLevelImage = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.wealth_level_image, rootView);
            if (wealthLevelImage == null) {
                // Leaves the labeled block, skipping the binding construction and falling through
                // to the error after it.
                break missingId;
            }

            // wealthLevelRoot is the root itself, so it and rootView are the same object and need
            // no lookup.
            ConstraintLayout wealthLevelRoot = (ConstraintLayout) rootView;

            id = R.id.wealth_level_text;
            TextView wealthLevelText = (TextView) WebViewUtils.findViewByIdRecursive(R.id.wealth_level_text, rootView);
            if (wealthLevelText == null) {
                break missingId;
            }

            return new TagViewItemWealthLevelBinding((ConstraintLayout) rootView, wealthLevelImage,
                    wealthLevelRoot, wealthLevelText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. For example, a missing text child gives a message ending in
        // id/wealth_level_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
