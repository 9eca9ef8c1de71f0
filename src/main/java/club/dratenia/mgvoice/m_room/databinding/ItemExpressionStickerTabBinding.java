/*
 * Binds the views of the sticker tab item layout, whose root is a FrameLayout holding a preview
 * image, a fallback text and a selection marker view. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which looks up each child by ID and builds the binding only when all three are found.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemExpressionStickerTabBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final BaseImageView ivExpressionStickerTabPreview;
    public final TextView tvExpressionStickerTabFallback;
    public final View vExpressionStickerTabSelected;

    private ItemExpressionStickerTabBinding(FrameLayout rootView, BaseImageView ivExpressionStickerTabPreview, TextView tvExpressionStickerTabFallback, View vExpressionStickerTabSelected) {
        this.rootView = rootView;
        this.ivExpressionStickerTabPreview = ivExpressionStickerTabPreview;
        this.tvExpressionStickerTabFallback = tvExpressionStickerTabFallback;
        this.vExpressionStickerTabSelected = vExpressionStickerTabSelected;
    }

    /**
     * Looks the children up in a fixed order and stores the ID being sought in i before each
     * lookup, so the exception names the first missing child. For example, if the preview is found
     * but the fallback text is not, i holds the fallback ID when the throw is reached. The view
     * must be a FrameLayout, or the cast in the constructor call fails.
     */
    public static ItemExpressionStickerTabBinding bind(View view) {
        int i = R.id.iv_expression_sticker_tab_preview;
        BaseImageView previewView = (BaseImageView) ViewBindings.findChildViewById(view, R.id.iv_expression_sticker_tab_preview);
        if (previewView != null) {
            i = R.id.tv_expression_sticker_tab_fallback;
            TextView fallbackView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_expression_sticker_tab_fallback);
            if (fallbackView != null) {
                i = R.id.v_expression_sticker_tab_selected;
                View selectedView = ViewBindings.findChildViewById(view, R.id.v_expression_sticker_tab_selected);
                if (selectedView != null) {
                    return new ItemExpressionStickerTabBinding((FrameLayout) view, previewView, fallbackView, selectedView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemExpressionStickerTabBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ItemExpressionStickerTabBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_expression_sticker_tab, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
