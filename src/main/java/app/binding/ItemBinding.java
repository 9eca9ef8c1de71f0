/*
 * Bundles the root and ten child views of one item so that code filling the item reaches each view
 * through a field. It has no bind or inflate method, so whoever constructs it must find every view
 * and pass them in the constructor's order. That order differs from the field declaration order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final BaseImageView avatarImage;
    public final BaseImageView badgeImage;
    public final TextView nameText;
    public final TextView priceText;
    public final CommonDynamicImageView effectImage;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final CommonDynamicImageView animImage;
    public final TextView countText;
    public final TextView timeText;

    /**
     * The argument order is contentLayout, iconImage, the two BaseImageViews, four TextViews, then
     * the two CommonDynamicImageViews. Swapping two arguments of the same type still compiles but
     * wires the wrong view to a field.
     */
    public ItemBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, ImageView iconImage, BaseImageView avatarImage, BaseImageView badgeImage, TextView nameText, TextView priceText, TextView countText, TextView timeText, CommonDynamicImageView effectImage, CommonDynamicImageView animImage) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
        this.timeText = timeText;
        this.effectImage = effectImage;
        this.animImage = animImage;
    }

    @Override
    public final View getRoot() {
        // Returns the outer root, so code that treats this as a plain ViewBinding gets the whole
        // item.
        return this.rootView;
    }
}
