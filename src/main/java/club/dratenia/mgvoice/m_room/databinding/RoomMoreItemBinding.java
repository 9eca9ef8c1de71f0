/*
 * Binds the room_more_item layout, whose root is itself an ImageTextViewGroup2 and has no required
 * children. bind casts the given view and stores it in both rootView and moreItem, and inflate
 * builds the view and goes through bind.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ImageTextViewGroup2;

import androidx.viewbinding.ViewBinding;

public final class RoomMoreItemBinding implements ViewBinding {
    @NonNull
    public final ImageTextViewGroup2 moreItem;
    @NonNull
    private final ImageTextViewGroup2 rootView;

    private RoomMoreItemBinding(@NonNull ImageTextViewGroup2 imageTextViewGroup2, @NonNull ImageTextViewGroup2 imageTextViewGroup22) {
        this.rootView = imageTextViewGroup2;
        this.moreItem = imageTextViewGroup22;
    }

    @NonNull
    public static RoomMoreItemBinding bind(@NonNull View view) {
        // Only a null view is rejected, with the message rootView; a non-null view of another
        // class fails the cast with ClassCastException.
        if (view != null) {
            ImageTextViewGroup2 imageTextViewGroup2 = (ImageTextViewGroup2) view;
            // One object is passed for both parameters, so moreItem and getRoot() refer to the
            // same view.
            return new RoomMoreItemBinding(imageTextViewGroup2, imageTextViewGroup2);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static RoomMoreItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomMoreItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.room_more_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ImageTextViewGroup2 getRoot() {
        return this.rootView;
    }
}
