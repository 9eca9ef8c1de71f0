/*
 * Binds the first charge view layout, a FrameLayout root holding two image views, to typed fields.
 * Both inflate methods inflate the layout and hand the root to bind. bind finds the two children
 * by id and throws if either is absent, so an instance is built only when both are present.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutFirstChargeViewBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as FrameLayout, the class bind casts the root to.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bottomOriginRechargeDiscountId;

    @NonNull
    public final BaseImageView rechargeOffImg;

    private LayoutFirstChargeViewBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView bottomOriginRechargeDiscountId,
            @NonNull BaseImageView rechargeOffImg) {
        this.rootView = rootView;
        this.bottomOriginRechargeDiscountId = bottomOriginRechargeDiscountId;
        this.rechargeOffImg = rechargeOffImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFirstChargeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFirstChargeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the inflated root itself is returned rather than
        // the parent. When attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.layout_first_charge_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFirstChargeViewBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // bottom_origin_recharge_discount_id is checked first, so if both views are missing the
        // message names that one.
        missingId: {
            id = R.id.bottom_origin_recharge_discount_id;
            ImageView bottomOriginRechargeDiscountId = ViewBindings.findChildViewById(rootView, R.id.bottom_origin_recharge_discount_id);
            if (bottomOriginRechargeDiscountId == null) {
                break missingId;
            }

            id = R.id.recharge_off_img;
            BaseImageView rechargeOffImg = ViewBindings.findChildViewById(rootView, R.id.recharge_off_img);
            if (rechargeOffImg == null) {
                break missingId;
            }

            // The FrameLayout cast happens last, after both lookups pass, so a wrong root type
            // surfaces as ClassCastException only when the children exist.
            return new LayoutFirstChargeViewBinding((FrameLayout) rootView,
                    bottomOriginRechargeDiscountId, rechargeOffImg);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
