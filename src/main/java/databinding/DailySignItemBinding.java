/*
 * Binds one day cell of the sign grid. Because the layout's top element is a merge, inflate adds
 * the cell's views straight into the caller's parent and binds that parent. The parent therefore
 * doubles as the root and must be a ConstraintLayout. bind checks six child ids in order and names
 * the first missing one in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for item_sign_new (one day of the sign grid): header, signed / unsigned marks, bean count, day text.
 */
public final class DailySignItemBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate, not a view created for this item.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout clHeader;
    public final ImageView ivSignStatusNo;
    public final ImageView ivSignStatusYes;
    public final TextView tvSignBean;
    public final TextView tvSignDesc;

    public DailySignItemBinding(ConstraintLayout rootView, ConstraintLayout clHeader, ImageView ivSignStatusNo, ImageView ivSignStatusYes, TextView tvSignBean, TextView tvSignDesc) {
        this.rootView = rootView;

        this.clHeader = clHeader;
        this.ivSignStatusNo = ivSignStatusNo;
        this.ivSignStatusYes = ivSignStatusYes;
        this.tvSignBean = tvSignBean;
        this.tvSignDesc = tvSignDesc;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The layout is a merge: its views are added to parent, which becomes the root.
     */
    public static DailySignItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout has no root of its own, so it cannot be inflated without a parent; a null
        // parent fails here before the inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the views are already children of parent
        // when bind runs.
        inflater.inflate(R.layout.item_sign_new, parent);
        return bind(parent);
    }

    /**
     * Throws NullPointerException naming the first of cl_header, fl_sign_status, iv_sign_status_no, iv_sign_status_yes, tv_sign_bean, tv_sign_desc that is missing.
     */
    public static DailySignItemBinding bind(View rootView) {
        int id;
        // A break skips the return and leaves id set to the child that could not be found, for the
        // message below.
        missingId: {
            id = R.id.cl_header;
            ConstraintLayout clHeader = rootView.findViewById(id);
            if (clHeader == null) {
                break missingId;
            }

            id = R.id.fl_sign_status;
            FrameLayout flSignStatus = rootView.findViewById(id);
            if (flSignStatus == null) {
                break missingId;
            }

            id = R.id.iv_sign_status_no;
            ImageView ivSignStatusNo = rootView.findViewById(id);
            if (ivSignStatusNo == null) {
                break missingId;
            }

            id = R.id.iv_sign_status_yes;
            ImageView ivSignStatusYes = rootView.findViewById(id);
            if (ivSignStatusYes == null) {
                break missingId;
            }

            id = R.id.tv_sign_bean;
            TextView tvSignBean = rootView.findViewById(id);
            if (tvSignBean == null) {
                break missingId;
            }

            id = R.id.tv_sign_desc;
            TextView tvSignDesc = rootView.findViewById(id);
            if (tvSignDesc == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout means a parent of another type throws
            // ClassCastException.
            return new DailySignItemBinding((ConstraintLayout) rootView, clHeader, ivSignStatusNo, ivSignStatusYes, tvSignBean, tvSignDesc);
        }
        // For example, if tv_sign_bean is absent, id is R.id.tv_sign_bean and the message ends
        // with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
