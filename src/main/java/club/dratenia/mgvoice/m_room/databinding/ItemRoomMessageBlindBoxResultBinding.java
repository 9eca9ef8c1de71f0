/*
 * Binds the item_room_message_blind_box_result layout, whose root is a LinearLayoutCompat, to an
 * image and two text fields. inflate builds the tree and hands its root to bind, which looks up
 * iv_gift, tv_count and tv_get in order. bind returns a binding only when all three are found, and
 * otherwise throws with the first missing id's name.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.core.widget.BaseCoreTextView;

import androidx.viewbinding.ViewBindings;

public final class ItemRoomMessageBlindBoxResultBinding implements ViewBinding {
    @NonNull
    public final BaseImageView ivGift;
    /**
     * Typed as LinearLayoutCompat, not ConstraintLayout, so bind's cast of rootView fails if the
     * layout root is of another class.
     */
    @NonNull
    private final LinearLayoutCompat rootView;
    /**
     * Both text fields are BaseCoreTextView, so a plain TextView at tv_count or tv_get fails
     * bind's cast.
     */
    @NonNull
    public final BaseCoreTextView tvCount;
    @NonNull
    public final BaseCoreTextView tvGet;

    private ItemRoomMessageBlindBoxResultBinding(@NonNull LinearLayoutCompat rootView, @NonNull BaseImageView ivGift, @NonNull BaseCoreTextView tvCount, @NonNull BaseCoreTextView tvGet) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.tvCount = tvCount;
        this.tvGet = tvGet;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRoomMessageBlindBoxResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMessageBlindBoxResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the layout root itself; attaching happens next through
        // addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_room_message_blind_box_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMessageBlindBoxResultBinding bind(@NonNull View rootView) {
        // On any failed lookup, id still holds the id just tried, and the error message then names
        // it.
        int id = R.id.iv_gift;
        BaseImageView baseImageView = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
        if (baseImageView != null) {
            id = R.id.tv_count;
            BaseCoreTextView baseCoreTextView = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, id);
            if (baseCoreTextView != null) {
                id = R.id.tv_get;
                BaseCoreTextView baseCoreTextView2 = (BaseCoreTextView) ViewBindings.findChildViewById(rootView, id);
                if (baseCoreTextView2 != null) {
                    return new ItemRoomMessageBlindBoxResultBinding((LinearLayoutCompat) rootView, baseImageView, baseCoreTextView, baseCoreTextView2);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
