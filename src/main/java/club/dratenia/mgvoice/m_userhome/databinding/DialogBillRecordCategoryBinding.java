/*
 * Binds the dialog_bill_record_category layout, a FrameLayout root holding a RecyclerView for
 * categories. bind finds the RecyclerView and stores it together with the root.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

public final class DialogBillRecordCategoryBinding implements ViewBinding {
    /**
     * Refers to the same FrameLayout as rootView, since both are set from the one cast in bind.
     */
    public final FrameLayout flRoot;
    private final FrameLayout rootView;
    public final RecyclerView rvCategory;

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private DialogBillRecordCategoryBinding(FrameLayout rootView, FrameLayout flRoot, RecyclerView rvCategory) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.rvCategory = rvCategory;
    }

    public static DialogBillRecordCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent calls addView on parent, so parent must be non-null in that case.
     */
    public static DialogBillRecordCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_bill_record_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBillRecordCategoryBinding bind(View rootView) {
        // The cast happens before the lookup, so a root of another type throws ClassCastException
        // before the missing-view check runs.
        FrameLayout flRoot = (FrameLayout) rootView;
        // With only one required child no id tracker is needed, and the message always names
        // rv_category.
        RecyclerView rvCategory = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_category);
        if (rvCategory != null) {
            return new DialogBillRecordCategoryBinding(flRoot, flRoot, rvCategory);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_category)));
    }
}
