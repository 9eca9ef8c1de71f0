/*
 * Binds the corner list layout, whose only required child is a TorririxRecyclerView, by inflating
 * the layout straight into a caller-supplied parent and then looking the child up under that
 * parent. The parent itself becomes the binding's root, so getRoot returns the container the
 * caller passed in, not a new view.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import club.dratenia.lib_ui.widget.recyclerview.TorririxRecyclerView;
import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomLayoutCornerListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TorririxRecyclerView recyclerview;

    private RoomLayoutCornerListBinding(@NonNull View rootView,
            @NonNull TorririxRecyclerView recyclerview) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomLayoutCornerListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is mandatory because the layout's content is inflated into it and then used
        // as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated views to parent,
        // which is why bind is given parent.
        inflater.inflate(R.layout.room_layout_corner_list, parent);
        return bind(parent);
    }

    @NonNull
    public static RoomLayoutCornerListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerview;
            TorririxRecyclerView recyclerview = (TorririxRecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (recyclerview != null) {
                return new RoomLayoutCornerListBinding(rootView, recyclerview);
            }
            break missingId;
        }
        // id still holds R.id.recyclerview here, the only lookup, so the message always names that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
