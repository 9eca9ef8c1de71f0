/*
 * Wraps an inflated item layout whose root is a ConstraintLayout and exposes that root plus one
 * required CommonDynamicImageView child. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, and then hand it to bind, which looks up the child and builds
 * the instance.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ItemUserTitleBinding implements ViewBinding {
    /**
     * Same object as rootView; bind passes the one cast root for both fields.
     */
    public final ConstraintLayout clRoot;
    private final ConstraintLayout rootView;
    public final CommonDynamicImageView userTitleView;

    private ItemUserTitleBinding(ConstraintLayout rootView, ConstraintLayout clRoot, CommonDynamicImageView userTitleView) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.userTitleView = userTitleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemUserTitleBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // A null result from the lookup is treated as the child being absent, and the next check
        // turns it into an exception carrying the full resource name of this id.
        CommonDynamicImageView commonDynamicImageView = (CommonDynamicImageView) WebViewUtils.findViewByIdRecursive(R.id.user_title_view, view);
        if (commonDynamicImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.user_title_view)));
        }
        return new ItemUserTitleBinding(constraintLayout, constraintLayout, commonDynamicImageView);
    }

    public static ItemUserTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemUserTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false means the parent only supplies layout parameters. Attaching is done by
        // addView below, so a true attachToParent needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_user_title, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
