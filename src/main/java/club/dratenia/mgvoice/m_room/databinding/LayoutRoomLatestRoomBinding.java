/*
 * Wraps a layout whose root is a LinearLayout and exposes that root twice: as the binding root and
 * as llLatestRoomContainer, so callers add children through the field. Both inflate overloads end
 * in bind, which does the cast.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutRoomLatestRoomBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout llLatestRoomContainer;

    private LayoutRoomLatestRoomBinding(LinearLayout rootView, LinearLayout llLatestRoomContainer) {
        this.rootView = rootView;
        this.llLatestRoomContainer = llLatestRoomContainer;
    }

    /**
     * Throws NullPointerException for a null view and ClassCastException if the view is not a
     * LinearLayout. No child lookup is done.
     */
    public static LayoutRoomLatestRoomBinding bind(View view) {
        if(view == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the container.
        LinearLayout container = (LinearLayout)view;
        return new LayoutRoomLatestRoomBinding(((LinearLayout)view), container);
    }

    public static LayoutRoomLatestRoomBinding inflate(LayoutInflater inflater) {
        return LayoutRoomLatestRoomBinding.inflate(inflater, null, false);
    }

    public static LayoutRoomLatestRoomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so LayoutInflater can build matching layout params, and attaching
        // is done by hand below. Parent must therefore be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_room_latest_room, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return LayoutRoomLatestRoomBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
