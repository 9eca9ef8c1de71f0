/*
 * Gives typed access to the room_layout_topic_vertical_item layout, which has a FrameLayout root
 * and one required SimpleShapeTextView under the id text. inflate creates the view and passes it
 * to bind. bind checks for the child and builds the binding, and getRoot returns the root
 * afterwards.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomLayoutTopicVerticalItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final SimpleShapeTextView text;

    private RoomLayoutTopicVerticalItemBinding(@NonNull FrameLayout frameLayout, @NonNull SimpleShapeTextView simpleShapeTextView) {
        this.rootView = frameLayout;
        this.text = simpleShapeTextView;
    }

    @NonNull
    public static RoomLayoutTopicVerticalItemBinding bind(@NonNull View view) {
        // A null result means the view tree has no usable text child, so the code below throws
        // rather than build a half-filled binding.
        SimpleShapeTextView simpleShapeTextView = (SimpleShapeTextView) WebViewUtils.findViewByIdRecursive(R.id.text, view);
        if (simpleShapeTextView != null) {
            // The root is cast to FrameLayout, so a view of any other class fails here with
            // ClassCastException.
            return new RoomLayoutTopicVerticalItemBinding((FrameLayout) view, simpleShapeTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.text)));
    }

    @NonNull
    public static RoomLayoutTopicVerticalItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RoomLayoutTopicVerticalItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.room_layout_topic_vertical_item, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true, viewGroup must not be null, or addView throws
            // NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
