/*
 * Binds the item_room_red_packet_coin_option layout to typed fields. inflate builds the view tree
 * and gives its root to bind, which looks up iv_coin, iv_pic, tv_value and v_bg in that order.
 * When all four exist it returns a binding over the root ConstraintLayout; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

public final class ItemRoomRedPacketCoinOptionBinding implements ViewBinding {
    @NonNull
    public final ImageView ivCoin;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvValue;
    /**
     * vBg is a plain View, so bind takes whatever view carries v_bg without casting it.
     */
    @NonNull
    public final View vBg;

    private ItemRoomRedPacketCoinOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin, @NonNull ImageView ivPic, @NonNull TextView tvValue, @NonNull View vBg) {
        this.rootView = rootView;
        this.ivCoin = ivCoin;
        this.ivPic = ivPic;
        this.tvValue = tvValue;
        this.vBg = vBg;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRoomRedPacketCoinOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomRedPacketCoinOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the layout's root view; a requested attach is done by
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_room_red_packet_coin_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomRedPacketCoinOptionBinding bind(@NonNull View rootView) {
        int id = R.id.iv_coin;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.iv_pic;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 != null) {
                id = R.id.tv_value;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                View findViewByIdRecursive;
                // && stops at the first null: if tv_value is missing, id stays tv_value and v_bg
                // is never searched; id moves to v_bg only when tv_value exists.
                if (textView != null && (findViewByIdRecursive = ViewBindings.findChildViewById(rootView, (id = R.id.v_bg))) != null) {
                    return new ItemRoomRedPacketCoinOptionBinding((ConstraintLayout) rootView, imageView, imageView2, textView, findViewByIdRecursive);
                }
            }
        }
        // The thrown message carries the full resource name of that id, not its int value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
