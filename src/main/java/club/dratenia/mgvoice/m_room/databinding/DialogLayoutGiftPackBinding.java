/*
 * Binds the gift pack dialog layout, rooted in a FrameLayout, to typed references. These cover its
 * gift list, price and value texts, countdown, close button and containers. inflate loads the
 * layout and passes it to bind, which finds twelve children in a fixed order and creates the
 * holder only when none is missing. Otherwise bind throws a NullPointerException naming the first
 * missing id. The text fields mix the core BaseCoreTextView, plain TextView and the lib_ui
 * SimpleShapeTextView, and each field's declared class must match the layout.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogLayoutGiftPackBinding implements ViewBinding {
    public final ConstraintLayout boxContainer;
    public final Button close;
    public final RecyclerView giftBox;
    private final FrameLayout rootView;

    public final BaseCoreTextView tvBubble;

    public final BaseCoreTextView tvCountDown;
    public final TextView tvDiscount;
    public final TextView tvOriginPrice;

    public final BaseCoreTextView tvValue;
    /**
     * Kept as a plain View, so bind needs no cast and accepts any view class carrying the
     * place_holder id.
     */
    public final View placeHolder;
    public final ConstraintLayout priceContainer;
    public final SimpleShapeTextView valueDesc;
    public final BaseCoreTextView valuePlus;

    /**
     * Parameter order differs from field declaration order: placeHolder and priceContainer come
     * right after giftBox, matching the lookup order in bind.
     */
    private DialogLayoutGiftPackBinding(FrameLayout frameLayout, ConstraintLayout constraintLayout, Button button, RecyclerView recyclerView, View view, ConstraintLayout constraintLayout2, BaseCoreTextView baseCoreTextView, BaseCoreTextView baseCoreTextView2, TextView textView, TextView textView2, BaseCoreTextView baseCoreTextView3, SimpleShapeTextView simpleShapeTextView, BaseCoreTextView baseCoreTextView4) {
        this.rootView = frameLayout;
        this.boxContainer = constraintLayout;
        this.close = button;
        this.giftBox = recyclerView;
        this.placeHolder = view;
        this.priceContainer = constraintLayout2;
        this.tvBubble = baseCoreTextView;
        this.tvCountDown = baseCoreTextView2;
        this.tvDiscount = textView;
        this.tvOriginPrice = textView2;
        this.tvValue = baseCoreTextView3;
        this.valueDesc = simpleShapeTextView;
        this.valuePlus = baseCoreTextView4;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent and no attach; the caller places the returned root itself.
     */
    public static DialogLayoutGiftPackBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null because addView is called on it; when z is false,
     * viewGroup only shapes the layout params of the inflated root.
     */
    public static DialogLayoutGiftPackBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_layout_gift_pack, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogLayoutGiftPackBinding bind(View view) {
        // id always holds the id being looked up, so the thrown message names the first missing
        // child in this order.
        int id = R.id.box_container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.box_container);
        if (constraintLayout != null) {
            id = R.id.close;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.close);
            if (button != null) {
                id = R.id.gift_box;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.gift_box);
                if (recyclerView != null) {
                    id = R.id.place_holder;
                    // Unlike the other lookups, the result is kept uncast as a View.
                    View placeHolderView = ViewBindings.findChildViewById(view, R.id.place_holder);
                    if (placeHolderView != null) {
                        id = R.id.price_container;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.price_container);
                        if (constraintLayout2 != null) {
                            id = R.id.tv_bubble;
                            BaseCoreTextView baseCoreTextView = (BaseCoreTextView) ViewBindings.findChildViewById(view, R.id.tv_bubble);
                            if (baseCoreTextView != null) {
                                id = R.id.tv_count_down;
                                BaseCoreTextView baseCoreTextView2 = (BaseCoreTextView) ViewBindings.findChildViewById(view, R.id.tv_count_down);
                                if (baseCoreTextView2 != null) {
                                    id = R.id.tv_discount;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_discount);
                                    if (textView != null) {
                                        id = R.id.tv_origin_price;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_origin_price);
                                        if (textView2 != null) {
                                            id = R.id.tv_value;
                                            BaseCoreTextView baseCoreTextView3 = (BaseCoreTextView) ViewBindings.findChildViewById(view, R.id.tv_value);
                                            if (baseCoreTextView3 != null) {
                                                id = R.id.value_desc;
                                                SimpleShapeTextView simpleShapeTextView = (SimpleShapeTextView) ViewBindings.findChildViewById(view, R.id.value_desc);
                                                if (simpleShapeTextView != null) {
                                                    id = R.id.value_plus;
                                                    BaseCoreTextView baseCoreTextView4 = (BaseCoreTextView) ViewBindings.findChildViewById(view, R.id.value_plus);
                                                    if (baseCoreTextView4 != null) {
                                                        // The root is cast to FrameLayout only here, after
                                                        // all twelve lookups, so a missing child is reported
                                                        // before a wrong root type could raise
                                                        // ClassCastException.
                                                        return new DialogLayoutGiftPackBinding((FrameLayout) view, constraintLayout, button, recyclerView, placeHolderView, constraintLayout2, baseCoreTextView, baseCoreTextView2, textView, textView2, baseCoreTextView3, simpleShapeTextView, baseCoreTextView4);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returns null; for example, if tv_discount is found but
        // tv_origin_price is not, id holds tv_origin_price and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
