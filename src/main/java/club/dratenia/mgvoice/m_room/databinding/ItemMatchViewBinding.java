/*
 * Wraps the match item layout, whose root is itself a BaseImageView with no children to look up,
 * so the binding holds only that root.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemMatchViewBinding implements ViewBinding {
    private final BaseImageView rootView;

    private ItemMatchViewBinding(BaseImageView baseImageView) {
        this.rootView = baseImageView;
    }

    /**
     * The only check here is that the view is non-null. It must also be a BaseImageView, or the
     * cast throws a ClassCastException.
     */
    public static ItemMatchViewBinding bind(View view) {
        if (view != null) {
            return new ItemMatchViewBinding((BaseImageView) view);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemMatchViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflated detached, then added to viewGroup only when z is true.
     */
    public static ItemMatchViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_match_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public BaseImageView getRoot() {
        return this.rootView;
    }
}
