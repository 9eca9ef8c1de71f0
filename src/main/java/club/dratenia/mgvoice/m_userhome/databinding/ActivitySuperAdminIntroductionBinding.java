/*
 * Wraps the view tree of the activity_super_admin_introduction layout and exposes seven of its
 * child views as final fields, so callers can use them without repeated lookups. The inflate
 * overloads build the tree from the layout and pass it to bind. bind finds each child by id and
 * either returns a complete binding or throws. Every public field is non-null once an instance
 * exists, because the private constructor is only called after every lookup has succeeded.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class ActivitySuperAdminIntroductionBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout only after all seven
     * children are found, so a root of another type then fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvApplyLabel;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWa;

    @NonNull
    public final View vCall;

    /**
     * Only bind calls this, and only once every lookup has returned a view, which is what backs
     * the NonNull annotations on the fields.
     */
    private ActivitySuperAdminIntroductionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ImageView ivBack, @NonNull TextView tvApplyLabel, @NonNull TextView tvCall, @NonNull TextView tvTitle, @NonNull TextView tvWa, @NonNull View vCall) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivBack = ivBack;
        this.tvApplyLabel = tvApplyLabel;
        this.tvCall = tvCall;
        this.tvTitle = tvTitle;
        this.tvWa = tvWa;
        this.vCall = vCall;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySuperAdminIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySuperAdminIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params that suit it, while false keeps it
        // from attaching; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_super_admin_introduction, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySuperAdminIntroductionBinding bind(@NonNull View rootView) {
        // id always holds the id of the most recent lookup, so when a lookup returns null the
        // nested checks fall through with id naming the first missing view.
        int id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack != null) {
                id = R.id.tv_applyLabel;
                TextView tvApplyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvApplyLabel != null) {
                    id = R.id.tv_call;
                    TextView tvCall = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvCall != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            id = R.id.tv_wa;
                            TextView tvWa = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvWa != null) {
                                id = R.id.v_call;
                                View vCall = ViewBindings.findChildViewById(rootView, id);
                                if (vCall != null) {
                                    return new ActivitySuperAdminIntroductionBinding((ConstraintLayout) rootView, imageView, ivBack, tvApplyLabel, tvCall, tvTitle, tvWa, vCall);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_call is absent, imageView, ivBack and tvApplyLabel are still found, id is
        // left at R.id.tv_call, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
