/*
 * Gives typed access to the six child views of item_game_daily_tasks_award and its
 * ConstraintLayout root. Both inflate overloads create that layout and pass it to bind. bind
 * checks every required ID in turn and throws on the first one that is absent; it also works on a
 * view inflated elsewhere. References are fixed at construction, so each instance describes
 * exactly one inflated tree.
 */
package club.dratenia.mgvoice.m_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemGameDailyTasksAwardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvShadow;

    @NonNull
    public final BaseImageView ivAward;

    @NonNull
    public final ImageView ivCoin;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final LinearLayoutCompat llPrice;

    @NonNull
    public final TextView tvPrice;

    /**
     * Reachable only through bind, after all six children have been found.
     */
    private ItemGameDailyTasksAwardBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull CardView cvShadow, @NonNull BaseImageView ivAward,
                                           @NonNull ImageView ivCoin, @NonNull ImageView ivTag,
                                           @NonNull LinearLayoutCompat llPrice,
                                           @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.cvShadow = cvShadow;
        this.ivAward = ivAward;
        this.ivCoin = ivCoin;
        this.ivTag = ivTag;
        this.llPrice = llPrice;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDailyTasksAwardBinding bind(@NonNull View rootView) {
        // Tracks the ID currently being searched for, so the error after the block reports the
        // right one; for example, it names tv_price if only the last lookup fails.
        int id;
        missingId: {
            id = R.id.cv_shadow;
            CardView cvShadow = (CardView) ViewBindings.findChildViewById(rootView, R.id.cv_shadow);
            if (cvShadow == null) {
                break missingId;
            }
            id = R.id.iv_award;
            // The cast requires the layout to declare BaseImageView at iv_award; a plain ImageView
            // there would fail the cast.
            BaseImageView ivAward = (BaseImageView) ViewBindings.findChildViewById(rootView, R.id.iv_award);
            if (ivAward == null) {
                break missingId;
            }
            id = R.id.iv_coin;
            ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_coin);
            if (ivCoin == null) {
                break missingId;
            }
            id = R.id.iv_tag;
            ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tag);
            if (ivTag == null) {
                break missingId;
            }
            id = R.id.ll_price;
            // Cast to the AppCompat LinearLayoutCompat, so the layout must use that class for
            // ll_price.
            LinearLayoutCompat llPrice = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.ll_price);
            if (llPrice == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
            if (tvPrice == null) {
                break missingId;
            }
            // rootView is not looked up by ID; it must itself be a ConstraintLayout.
            return new ItemGameDailyTasksAwardBinding((ConstraintLayout) rootView, cvShadow,
                    ivAward, ivCoin, ivTag, llPrice, tvPrice);
        }
        // Only reached via break, so id holds the first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemGameDailyTasksAwardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no attachment and no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDailyTasksAwardBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is fixed at false, so the returned view is the item root that bind expects.
        // Attaching is done separately below.
        View root = inflater.inflate(R.layout.item_game_daily_tasks_award, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
