/*
 * Binds the fragment_give_welcome_gift_category layout, a ConstraintLayout root holding one
 * RecyclerView under rv_goodsList. inflate creates the tree and bind finds the list, throwing at
 * once if it is absent.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

/**
 * 赠送欢迎礼 - 分类
 */
public final class FragmentGiveWelcomeGiftCategoryBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts it only after the list is found.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvGoodsList;

    private FragmentGiveWelcomeGiftCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvGoodsList) {
        this.rootView = rootView;
        this.rvGoodsList = rvGoodsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGiveWelcomeGiftCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGiveWelcomeGiftCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, if given, shapes the layout params, and attaching is left to the next step; that
        // step needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_give_welcome_gift_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGiveWelcomeGiftCategoryBinding bind(@NonNull View rootView) {
        int id = R.id.rv_goodsList;
        RecyclerView rvGoodsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        // A single required child, so the method fails fast here instead of nesting checks.
        if (rvGoodsList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a ConstraintLayout throws ClassCastException here, after the list
        // lookup succeeds.
        return new FragmentGiveWelcomeGiftCategoryBinding((ConstraintLayout) rootView, rvGoodsList);
    }
}
