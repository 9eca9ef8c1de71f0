/*
 * Binds the tablayout_layout layout, whose root is itself a TabLayout, so the binding holds no
 * child views. inflate creates the layout and bind casts the root, exposing it both as
 * commonTablayoutId and through getRoot.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class TablayoutLayoutBinding implements ViewBinding {
    private final TabLayout rootView;

    public final TabLayout commonTablayoutId;

    private TablayoutLayoutBinding(TabLayout rootView, TabLayout commonTablayoutId) {
        this.rootView = rootView;
        this.commonTablayoutId = commonTablayoutId;
    }

    public static TablayoutLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // commonTablayoutId is the root, not a looked-up child, so both fields hold the same
        // object. A root that is not a TabLayout throws ClassCastException here.
        TabLayout commonTablayoutId = (TabLayout) rootView;

        return new TablayoutLayoutBinding((TabLayout) rootView, commonTablayoutId);
    }

    public static TablayoutLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TablayoutLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tablayout_layout, parent, false);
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
