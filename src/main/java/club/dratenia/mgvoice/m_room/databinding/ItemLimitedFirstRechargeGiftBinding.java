/*
 * Binds the gift item layout of the limited first-recharge offer: a ConstraintLayout with a
 * background image, a gift image and a gift name text. Instances come only from bind, reached
 * directly or through the inflate overloads, so every field is non-null once a binding exists.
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

public final class ItemLimitedFirstRechargeGiftBinding implements ViewBinding {
    public final ImageView ivBg;
    public final BaseImageView ivGift;
    private final ConstraintLayout rootView;
    public final TextView tvGiftName;

    private ItemLimitedFirstRechargeGiftBinding(ConstraintLayout constraintLayout, ImageView imageView, BaseImageView baseImageView, TextView textView) {
        this.rootView = constraintLayout;
        this.ivBg = imageView;
        this.ivGift = baseImageView;
        this.tvGiftName = textView;
    }

    /**
     * Checks the background, the gift image and the name in that order, updating i before each
     * lookup. The thrown message then names the resource ID of the first child not found, such as
     * tv_giftName when only the text view is missing.
     */
    public static ItemLimitedFirstRechargeGiftBinding bind(View view) {
        int i = R.id.iv_bg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_bg);
        if (imageView != null) {
            i = R.id.iv_gift;
            BaseImageView baseImageView = (BaseImageView) ViewBindings.findChildViewById(view, R.id.iv_gift);
            if (baseImageView != null) {
                i = R.id.tv_giftName;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_giftName);
                if (textView != null) {
                    return new ItemLimitedFirstRechargeGiftBinding((ConstraintLayout) view, imageView, baseImageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemLimitedFirstRechargeGiftBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is added to viewGroup only after inflation with attachToRoot false, so bind
     * receives the item root rather than the parent.
     */
    public static ItemLimitedFirstRechargeGiftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_limited_first_recharge_gift, viewGroup, false);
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
