/*
 * Binds the tag_view_item_room_tag layout, whose root is a plain TextView, and exposes that view
 * as roomTagView as well as through getRoot. The inflate overloads inflate without attaching, add
 * the view to the parent if asked, then delegate to bind.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemRoomTagBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView roomTagView;

    private TagViewItemRoomTagBinding(TextView rootView, TextView roomTagView) {
        this.rootView = rootView;
        this.roomTagView = roomTagView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static TagViewItemRoomTagBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagViewItemRoomTagBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_view_item_room_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagViewItemRoomTagBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no findViewById step because the layout's root is the tag view itself. Any root
        // that is not a TextView fails this cast with ClassCastException.
        TextView roomTagView = (TextView) rootView;

        return new TagViewItemRoomTagBinding((TextView) rootView, roomTagView);
    }
}
