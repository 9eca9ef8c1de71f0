/*
 * Binds the item_red_packet_winner layout to four typed fields and its root. inflate creates the
 * view tree and hands the root to bind, which looks up iv_avatar, tv_coin, tv_name and v_line in
 * that order. bind builds the binding only when all four exist; otherwise it throws with the name
 * of the first missing id.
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

public final class ItemRedPacketWinnerBinding implements ViewBinding {
    @NonNull
    public final BaseImageView ivAvatar;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final TextView tvName;
    /**
     * vLine is a plain View, so bind accepts any view class at v_line without a cast.
     */
    @NonNull
    public final View vLine;

    private ItemRedPacketWinnerBinding(@NonNull ConstraintLayout rootView, @NonNull BaseImageView ivAvatar, @NonNull TextView tvCoin, @NonNull TextView tvName, @NonNull View vLine) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvCoin = tvCoin;
        this.tvName = tvName;
        this.vLine = vLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRedPacketWinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRedPacketWinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so root is the layout's own root; when attachToParent
        // is true the caller must pass a non-null parent, which receives the view through addView.
        View root = inflater.inflate(R.layout.item_red_packet_winner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRedPacketWinnerBinding bind(@NonNull View rootView) {
        int id = R.id.iv_avatar;
        BaseImageView baseImageView = (BaseImageView) ViewBindings.findChildViewById(rootView, id);
        if (baseImageView != null) {
            id = R.id.tv_coin;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.tv_name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                View findViewByIdRecursive;
                // Short-circuiting && keeps id at tv_name when that view is missing and moves it
                // to v_line only when tv_name was found, so the error names the first absent view.
                if (textView2 != null && (findViewByIdRecursive = ViewBindings.findChildViewById(rootView, (id = R.id.v_line))) != null) {
                    return new ItemRedPacketWinnerBinding((ConstraintLayout) rootView, baseImageView, textView, textView2, findViewByIdRecursive);
                }
            }
        }
        // getResourceName resolves the failing id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
