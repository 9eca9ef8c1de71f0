/*
 * Holds typed references to the six child views of the lucky-gift banner layout, built by
 * inflating that layout directly into a parent the caller supplies. inflate attaches the layout's
 * content to the parent and then hands the parent itself to bind, so the binding's root is that
 * parent rather than a new view. bind looks up each child by ID in a fixed order. It either
 * returns a binding with every child field set or throws, naming the ID it could not find.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class GiftPanelLayoutLuckyGiftBannerBinding implements ViewBinding {
    /**
     * The view handed to bind; after inflate this is the caller's parent, not a view created from
     * the layout.
     */
    private final View rootView;
    public final AppCompatImageView ivArrow;
    public final ImageView ivIcon;
    public final CommonDynamicImageView ivMedal;
    public final BaseCoreTextView tvDesc;
    public final View vBg;
    public final FrameLayout vGo;

    private GiftPanelLayoutLuckyGiftBannerBinding(View view, AppCompatImageView appCompatImageView, ImageView imageView, CommonDynamicImageView commonDynamicImageView, BaseCoreTextView baseCoreTextView, View view2, FrameLayout frameLayout) {
        this.rootView = view;
        this.ivArrow = appCompatImageView;
        this.ivIcon = imageView;
        this.ivMedal = commonDynamicImageView;
        this.tvDesc = baseCoreTextView;
        this.vBg = view2;
        this.vGo = frameLayout;
    }

    /**
     * Each lookup overwrites id before searching, so when a search comes back null the variable
     * still holds that ID and the exception below can name it; for example, a missing iv_icon
     * yields a message ending in its resource name.
     */
    public static GiftPanelLayoutLuckyGiftBannerBinding bind(View view) {
        int id = R.id.iv_arrow;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.iv_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.iv_medal;
                CommonDynamicImageView commonDynamicImageView = (CommonDynamicImageView) ViewBindings.findChildViewById(view, id);
                if (commonDynamicImageView != null) {
                    id = R.id.tv_desc;
                    BaseCoreTextView baseCoreTextView = (BaseCoreTextView) ViewBindings.findChildViewById(view, id);
                    if (baseCoreTextView != null) {
                        id = R.id.v_bg;
                        // v_bg only has to be a View, so no cast is applied and any view type with
                        // this ID is accepted.
                        View bgView = ViewBindings.findChildViewById(view, id);
                        if (bgView != null) {
                            id = R.id.v_go;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (frameLayout != null) {
                                return new GiftPanelLayoutLuckyGiftBannerBinding(view, appCompatImageView, imageView, commonDynamicImageView, baseCoreTextView, bgView, frameLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the nested checks stop at the first missing
        // view, so IDs after it are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No variant without a parent exists here: the two-argument inflate attaches the layout's
     * views to viewGroup, which is why bind then searches viewGroup itself. A null parent is
     * rejected with a NullPointerException whose message is just "parent".
     */
    public static GiftPanelLayoutLuckyGiftBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.gift_panel_layout_lucky_gift_banner, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
