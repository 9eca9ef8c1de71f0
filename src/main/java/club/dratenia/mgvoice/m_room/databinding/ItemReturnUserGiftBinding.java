/*
 * Binds the item_return_user_gift layout, a ConstraintLayout root holding iv_bg, iv_gift and
 * tv_gift, to typed fields. inflate builds the tree and delegates to bind, which checks the three
 * ids in order. bind either returns the binding or throws, naming the first id that is absent.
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
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemReturnUserGiftBinding implements ViewBinding {
    @NonNull
    public final ImageView ivBg;
    /**
     * ivGift is a BaseImageView, unlike ivBg, so bind's cast requires that class at iv_gift.
     */
    @NonNull
    public final BaseImageView ivGift;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvGift;

    private ItemReturnUserGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg, @NonNull BaseImageView ivGift, @NonNull TextView tvGift) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivGift = ivGift;
        this.tvGift = tvGift;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemReturnUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReturnUserGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; any attach happens through addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_return_user_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReturnUserGiftBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so on failure it holds the id that was not found; for
        // example, a layout lacking tv_gift fails with that id's name.
        int id = R.id.iv_bg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.iv_gift;
            BaseImageView baseImageView = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
            if (baseImageView != null) {
                id = R.id.tv_gift;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    return new ItemReturnUserGiftBinding((ConstraintLayout) rootView, imageView, baseImageView, textView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
