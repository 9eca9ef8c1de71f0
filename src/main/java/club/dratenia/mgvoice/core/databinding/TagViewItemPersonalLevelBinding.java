/*
 * Binds the tag_view_item_personal_level layout, whose root is a RoomUserLevelView exposed both by
 * getRoot and by the userLevelView field. Callers either inflate, which creates the view and then
 * calls bind, or pass an existing view to bind. No child ids are looked up.
 */
package club.dratenia.mgvoice.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.RoomUserLevelView;

import androidx.viewbinding.ViewBinding;

public final class TagViewItemPersonalLevelBinding implements ViewBinding {
    private final RoomUserLevelView rootView;

    public final RoomUserLevelView userLevelView;

    private TagViewItemPersonalLevelBinding(RoomUserLevelView rootView,
            RoomUserLevelView userLevelView) {
        this.rootView = rootView;
        this.userLevelView = userLevelView;
    }

    @Override
    public RoomUserLevelView getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a standalone view: with no parent there are no parent layout params and
     * no attach.
     */
    public static TagViewItemPersonalLevelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TagViewItemPersonalLevelBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tag_view_item_personal_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TagViewItemPersonalLevelBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a RoomUserLevelView.
        RoomUserLevelView userLevelView = (RoomUserLevelView) rootView;

        return new TagViewItemPersonalLevelBinding((RoomUserLevelView) rootView,
                userLevelView);
    }
}
