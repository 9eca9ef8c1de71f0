/*
 * Binds the text_size_tablayout_layout layout, whose root is a TabLayout with no bound children.
 * bind checks the root for null, casts it, and stores it as both commonTablayoutSizeId and the
 * value getRoot returns.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TextSizeTablayoutLayoutBinding implements ViewBinding {
    private final TabLayout rootView;

    public final TabLayout commonTablayoutSizeId;

    private TextSizeTablayoutLayoutBinding(TabLayout rootView, TabLayout commonTablayoutSizeId) {
        this.rootView = rootView;
        this.commonTablayoutSizeId = commonTablayoutSizeId;
    }

    public static TextSizeTablayoutLayoutBinding bind(View rootView) {
        // The explicit null check turns a missing root into a NullPointerException with the
        // message rootView before the cast runs. The cast itself throws ClassCastException when
        // the root is some other view type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TabLayout commonTablayoutSizeId = (TabLayout) rootView;

        return new TextSizeTablayoutLayoutBinding((TabLayout) rootView, commonTablayoutSizeId);
    }

    public static TextSizeTablayoutLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TextSizeTablayoutLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_size_tablayout_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public TabLayout getRoot() {
        return rootView;
    }
}
