/*
 * Binds the item_room_free_gift_claim_record layout to six typed child fields plus its
 * ConstraintLayout root. inflate creates the view tree and passes the root to bind, which searches
 * for divider, gift_frame, ivGift, tvExpired, tvQuantity and tvRecordDate in that order. When all
 * are present it builds the binding; otherwise it throws a NullPointerException naming the first
 * id that is absent.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemRoomFreeGiftClaimRecordBinding implements ViewBinding {
    /**
     * divider and giftFrame are plain View references taken without a cast, so any view class may
     * carry those ids.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View giftFrame;
    @NonNull
    public final BaseImageView ivGift;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvExpired;
    @NonNull
    public final TextView tvQuantity;
    @NonNull
    public final TextView tvRecordDate;

    private ItemRoomFreeGiftClaimRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull View giftFrame, @NonNull BaseImageView ivGift, @NonNull TextView tvExpired, @NonNull TextView tvQuantity, @NonNull TextView tvRecordDate) {
        this.rootView = rootView;
        this.divider = divider;
        this.giftFrame = giftFrame;
        this.ivGift = ivGift;
        this.tvExpired = tvExpired;
        this.tvQuantity = tvQuantity;
        this.tvRecordDate = tvRecordDate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRoomFreeGiftClaimRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomFreeGiftClaimRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's own root; attaching, if
        // requested, is done by addView and so needs a non-null parent.
        View root = inflater.inflate(R.layout.item_room_free_gift_claim_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomFreeGiftClaimRecordBinding bind(@NonNull View rootView) {
        int id = R.id.divider;
        View findViewByIdRecursive = ViewBindings.findChildViewById(rootView, id);
        View findViewByIdRecursive2;
        // The first two lookups share one condition: the gift_frame search and its assignment to
        // id run only if divider was found, so id still names divider when divider is the one
        // missing.
        if (findViewByIdRecursive != null && (findViewByIdRecursive2 = ViewBindings.findChildViewById(rootView, (id = R.id.gift_frame))) != null) {
            // The remaining ids mix naming styles, with ivGift beside gift_frame; each must match
            // the layout exactly as written here.
            id = R.id.ivGift;
            BaseImageView baseImageView = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
            if (baseImageView != null) {
                id = R.id.tvExpired;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.tvQuantity;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = R.id.tvRecordDate;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textView3 != null) {
                            // Arguments follow the constructor's parameter order. The two View
                            // values and the three TextViews could be swapped without a compile
                            // error, so this order must be kept in step with the constructor.
                            return new ItemRoomFreeGiftClaimRecordBinding((ConstraintLayout) rootView, findViewByIdRecursive, findViewByIdRecursive2, baseImageView, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
