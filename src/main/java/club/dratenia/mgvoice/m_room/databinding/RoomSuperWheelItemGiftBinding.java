/*
 * Binds the room_super_wheel_item_gift layout, whose root is a FrameLayout, to the root itself and
 * to one child image view. inflate builds the layout and passes its root to bind, which looks up
 * the swgi_img id and throws with that id's resource name when the lookup returns null.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomSuperWheelItemGiftBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout swgiContainer;

    public final BaseImageView swgiImg;

    private RoomSuperWheelItemGiftBinding(FrameLayout rootView, FrameLayout swgiContainer,
            BaseImageView swgiImg) {
        this.rootView = rootView;
        this.swgiContainer = swgiContainer;
        this.swgiImg = swgiImg;
    }

    public static RoomSuperWheelItemGiftBinding bind(View rootView) {
        // swgiContainer is the root view itself rather than a looked-up child, so it and rootView
        // refer to the same object. A root that is not a FrameLayout fails this cast with
        // ClassCastException before any lookup runs.
        FrameLayout swgiContainer = (FrameLayout) rootView;

        int id;
        id = R.id.swgi_img;
        BaseImageView swgiImg = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
        if (swgiImg != null) {
            return new RoomSuperWheelItemGiftBinding((FrameLayout) rootView, swgiContainer, swgiImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RoomSuperWheelItemGiftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RoomSuperWheelItemGiftBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.room_super_wheel_item_gift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
