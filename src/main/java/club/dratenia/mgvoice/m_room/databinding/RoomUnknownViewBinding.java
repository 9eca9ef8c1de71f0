/*
 * Wraps the root of the room_unknown_view layout in a binding that exposes no child views, only
 * the root through getRoot; inflate creates the layout and bind wraps whatever root it is given.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class RoomUnknownViewBinding implements ViewBinding {
    private final View rootView;

    private RoomUnknownViewBinding(View rootView) {
        this.rootView = rootView;
    }

    public static RoomUnknownViewBinding bind(View rootView) {
        // A null root is rejected here with a NullPointerException whose message is the parameter
        // name, since no child lookup exists that would otherwise catch it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RoomUnknownViewBinding(rootView);
    }

    public static RoomUnknownViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomUnknownViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_unknown_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
