/*
 * Binds the item_room_message_item_red_packet_result layout, a LinearLayoutCompat root with
 * tv_coin and tv_name, to typed fields. inflate creates the tree and passes the root to bind,
 * which finds both text views in order. bind builds the binding, or throws naming whichever id was
 * searched first and not found.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

public final class ItemRoomMessageItemRedPacketResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final TextView tvCoin;
    @NonNull
    public final TextView tvName;

    private ItemRoomMessageItemRedPacketResultBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvCoin, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvCoin = tvCoin;
        this.tvName = tvName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRoomMessageItemRedPacketResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomMessageItemRedPacketResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params at this step; addView attaches afterwards and needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_room_message_item_red_packet_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomMessageItemRedPacketResultBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, so a missing tv_coin is reported before tv_name is ever
        // searched.
        int id = R.id.tv_coin;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.tv_name;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 != null) {
                // rootView is cast to LinearLayoutCompat, so binding a view with a root of another
                // class throws ClassCastException.
                return new ItemRoomMessageItemRedPacketResultBinding((LinearLayoutCompat) rootView, textView, textView2);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
