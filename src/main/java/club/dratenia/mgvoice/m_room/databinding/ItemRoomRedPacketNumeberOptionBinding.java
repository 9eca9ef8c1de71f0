/*
 * Wraps the red-packet number option item layout in an object whose fields are its text view and
 * background view. Either inflate overload inflates the layout and passes the root to bind, which
 * looks up each child and builds the binding, so callers reach children through fields instead of
 * repeated lookups.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class ItemRoomRedPacketNumeberOptionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvValue;

    public final View vBg;

    private ItemRoomRedPacketNumeberOptionBinding(ConstraintLayout rootView, TextView tvValue, View vBg) {
        this.rootView = rootView;
        this.tvValue = tvValue;
        this.vBg = vBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemRoomRedPacketNumeberOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so the item root is returned rather than
     * parent, and parent only supplies layout params; a true attachToParent then adds the root
     * explicitly and needs a non-null parent.
     */
    public static ItemRoomRedPacketNumeberOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_red_packet_numeber_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemRoomRedPacketNumeberOptionBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block with id still naming that view, so a
        // found tv_value followed by a null v_bg reports v_bg's resource name.
        missingId: {
            id = R.id.tv_value;
            TextView tvValue = (TextView) WebViewUtils.findViewByIdRecursive (R.id.tv_value, rootView);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.v_bg;
            View vBg = WebViewUtils.findViewByIdRecursive (R.id.v_bg, rootView);
            if (vBg == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new ItemRoomRedPacketNumeberOptionBinding((ConstraintLayout) rootView, tvValue, vBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
