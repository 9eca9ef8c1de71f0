/*
 * Binds a layout whose top-level view is itself a GiftBoxItemView, so there are no child views to
 * look up. Both fields hold that same object, so giftBoxItemView and getRoot return one and the
 * same view.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.gift.panel.GiftBoxItemView;

import androidx.viewbinding.ViewBinding;

public final class ItemGiftBoxLayoutV2Binding implements ViewBinding {
    public final GiftBoxItemView giftBoxItemView;
    private final GiftBoxItemView rootView;

    private ItemGiftBoxLayoutV2Binding(GiftBoxItemView rootView, GiftBoxItemView giftBoxItemView) {
        this.rootView = rootView;
        this.giftBoxItemView = giftBoxItemView;
    }

    /**
     * Only null is checked; a non-null view of another class fails the cast with a
     * ClassCastException instead.
     */
    public static ItemGiftBoxLayoutV2Binding bind(View view) {
        if (view != null) {
            GiftBoxItemView giftBoxItemView = (GiftBoxItemView) view;
            return new ItemGiftBoxLayoutV2Binding(giftBoxItemView, giftBoxItemView);
        }
        throw new NullPointerException("rootView");
    }

    public static ItemGiftBoxLayoutV2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemGiftBoxLayoutV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached, so the GiftBoxItemView itself, not the parent, is what reaches bind.
        View inflate = layoutInflater.inflate(R.layout.item_gift_box_layout_v2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public GiftBoxItemView getRoot() {
        return this.rootView;
    }
}
