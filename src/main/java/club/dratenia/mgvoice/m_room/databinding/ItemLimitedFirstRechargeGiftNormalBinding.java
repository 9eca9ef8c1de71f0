/*
 * Binds the normal variant of the limited first-recharge gift item layout, which uses the same
 * three child IDs for background image, gift image and gift name under a ConstraintLayout root.
 * The constructor is private, so bind is the only way to get an instance. It fails with a
 * NullPointerException naming the first ID it cannot find.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemLimitedFirstRechargeGiftNormalBinding implements ViewBinding {
    public final ImageView ivBg;
    public final BaseImageView ivGift;
    private final ConstraintLayout rootView;
    public final TextView tvGiftName;

    private ItemLimitedFirstRechargeGiftNormalBinding(ConstraintLayout constraintLayout, ImageView imageView, BaseImageView baseImageView, TextView textView) {
        this.rootView = constraintLayout;
        this.ivBg = imageView;
        this.ivGift = baseImageView;
        this.tvGiftName = textView;
    }

    /**
     * findChildViewById returns null for an absent ID instead of throwing, so each result is
     * tested before the next lookup. The casts fail if the layout gives one of these IDs a view of
     * a different type.
     */
    public static ItemLimitedFirstRechargeGiftNormalBinding bind(View view) {
        int i = R.id.iv_bg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_bg);
        if (imageView != null) {
            i = R.id.iv_gift;
            BaseImageView baseImageView = (BaseImageView) ViewBindings.findChildViewById(view, R.id.iv_gift);
            if (baseImageView != null) {
                i = R.id.tv_giftName;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_giftName);
                if (textView != null) {
                    return new ItemLimitedFirstRechargeGiftNormalBinding((ConstraintLayout) view, imageView, baseImageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemLimitedFirstRechargeGiftNormalBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is false, the returned root has no parent and the caller must add it. When z is true,
     * the parent must be non-null.
     */
    public static ItemLimitedFirstRechargeGiftNormalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_limited_first_recharge_gift_normal, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
