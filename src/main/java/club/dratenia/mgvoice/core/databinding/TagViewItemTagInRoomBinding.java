/*
 * Binds the tag_view_item_tag_in_room layout, whose root is an InRoomView held both in rootView
 * and in the public inRoomView field. inflate creates the view detached from the parent and
 * attaches it only on request. It then passes the view to bind, which checks it for null and casts
 * it.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.InRoomView;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemTagInRoomBinding implements ViewBinding {
    private final InRoomView rootView;

    public final InRoomView inRoomView;

    private TagViewItemTagInRoomBinding(InRoomView rootView,
            InRoomView inRoomView) {
        this.rootView = rootView;
        this.inRoomView = inRoomView;
    }

    @Override
    public InRoomView getRoot() {
        return rootView;
    }

    public static TagViewItemTagInRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagViewItemTagInRoomBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is given to the inflater only so the root can get layout params suited to it.
        View root = inflater.inflate(R.layout.tag_view_item_tag_in_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagViewItemTagInRoomBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        InRoomView inRoomView = (InRoomView) rootView;

        return new TagViewItemTagInRoomBinding((InRoomView) rootView, inRoomView);
    }
}
