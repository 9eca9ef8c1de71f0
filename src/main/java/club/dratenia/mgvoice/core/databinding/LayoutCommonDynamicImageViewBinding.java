/*
 * Binds a layout that is a single FrameLayout with no required children, so bind only null-checks
 * and casts the root. The inflate overloads inflate it detached, optionally add it to the parent,
 * then call bind.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommonDynamicImageViewBinding implements ViewBinding {
    /**
     * The same FrameLayout as rootView, exposed under a second name.
     */
    public final FrameLayout flContainer;
    private final FrameLayout rootView;

    private LayoutCommonDynamicImageViewBinding(FrameLayout rootView, FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCommonDynamicImageViewBinding bind(View view) {
        if (view != null) {
            // A root that is not a FrameLayout fails here with ClassCastException rather than with
            // the null message below.
            FrameLayout frameLayout = (FrameLayout) view;
            return new LayoutCommonDynamicImageViewBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutCommonDynamicImageViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutCommonDynamicImageViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached. With attachToParent true, viewGroup must be non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.layout_common_dynamic_image_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
