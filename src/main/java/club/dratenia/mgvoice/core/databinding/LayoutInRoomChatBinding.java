/*
 * Binds an in-room chat layout whose LinearLayout root holds a room icon and a text view. bind
 * resolves those two required children and reuses the root as the container field. The inflate
 * overloads inflate it detached, optionally add it to the parent, and then delegate to bind.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutInRoomChatBinding implements ViewBinding {
    public final BaseImageView imgRoomIconId;
    private final LinearLayout rootView;
    public final TextView userHomeInRoom;
    /**
     * Not a separate child: bind assigns the same LinearLayout as rootView.
     */
    public final LinearLayout userHomeInRoomContainer;

    private LayoutInRoomChatBinding(LinearLayout rootView, BaseImageView imgRoomIconId, TextView userHomeInRoom, LinearLayout userHomeInRoomContainer) {
        this.rootView = rootView;
        this.imgRoomIconId = imgRoomIconId;
        this.userHomeInRoom = userHomeInRoom;
        this.userHomeInRoomContainer = userHomeInRoomContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutInRoomChatBinding bind(View view) {
        // Tracks the id currently being looked up. For example, if the icon is found but
        // user_home_in_room is not, the message names user_home_in_room.
        int missingId = R.id.img_room_icon_id;
        BaseImageView baseImageView = (BaseImageView) WebViewUtils.findViewByIdRecursive(R.id.img_room_icon_id, view);
        if (baseImageView != null) {
            missingId = R.id.user_home_in_room;
            TextView textView = (TextView) WebViewUtils.findViewByIdRecursive(R.id.user_home_in_room, view);
            if (textView != null) {
                // The cast comes after both lookups succeed, so a missing child is reported by id
                // before a non-LinearLayout root could raise ClassCastException.
                LinearLayout linearLayout = (LinearLayout) view;
                return new LayoutInRoomChatBinding(linearLayout, baseImageView, textView, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static LayoutInRoomChatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutInRoomChatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Detached inflation. addView does the attaching, so a true attachToParent requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.layout_in_room_chat, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
