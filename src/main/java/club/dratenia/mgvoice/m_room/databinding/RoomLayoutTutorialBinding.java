/*
 * Wraps the room_layout_tutorial layout, whose root is a ConstraintLayout and which exposes no
 * child views. inflate creates the view and passes it to bind, which stores it as the root that
 * getRoot returns.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class RoomLayoutTutorialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private RoomLayoutTutorialBinding(@NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @NonNull
    public static RoomLayoutTutorialBinding bind(@NonNull View view) {
        // Only the root is needed, so the only check is for a null view. A non-null view that is
        // not a ConstraintLayout fails the cast with ClassCastException.
        if (view != null) {
            return new RoomLayoutTutorialBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static RoomLayoutTutorialBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomLayoutTutorialBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.room_layout_tutorial, viewGroup, false);
        // viewGroup must not be null when attachToParent is true; the one-argument inflate passes
        // null and false, so it skips this branch.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
