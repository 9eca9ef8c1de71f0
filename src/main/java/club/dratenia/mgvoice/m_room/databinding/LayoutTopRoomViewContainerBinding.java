/*
 * Binds a FrameLayout root containing a single TopRoomView found under the top_room_view id,
 * giving callers typed access to it. Either inflate overload builds the tree from the layout
 * resource and passes it to bind.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.widget.TopRoomView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutTopRoomViewContainerBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TopRoomView topRoomView;

    private LayoutTopRoomViewContainerBinding(FrameLayout rootView, TopRoomView topRoomView) {
        this.rootView = rootView;
        this.topRoomView = topRoomView;
    }

    public static LayoutTopRoomViewContainerBinding bind(View view) {
        // A missing id yields a NullPointerException with the resource name. A view of another
        // class under that id yields ClassCastException.
        TopRoomView topRoom = (TopRoomView)WebViewUtils.findViewByIdRecursive(R.id.top_room_view, view);
        if(topRoom == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.top_room_view));
        }

        return new LayoutTopRoomViewContainerBinding(((FrameLayout)view), topRoom);
    }

    public static LayoutTopRoomViewContainerBinding inflate(LayoutInflater inflater) {
        return LayoutTopRoomViewContainerBinding.inflate(inflater, null, false);
    }

    public static LayoutTopRoomViewContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here. The view is added to it explicitly below, and
        // only when attachToParent is true, which then requires a non-null parent.
        View view = inflater.inflate(R.layout.layout_top_room_view_container, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }

        return LayoutTopRoomViewContainerBinding.bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
