/*
 * Wraps the message item layout, a FrameLayout root holding a chat image and a chat text, in an
 * object with final typed fields. inflate inflates the layout, optionally adds it to a parent, and
 * delegates to bind. bind finds the image first and then the text. If either lookup returns null,
 * it throws a NullPointerException carrying that id's resource name.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class UserhomeItemMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView visitorOperationsChatImg;

    @NonNull
    public final AppCompatTextView visitorOperationsChatText;

    /**
     * Private; bind is the only caller and supplies views it has already found.
     */
    private UserhomeItemMessageBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView visitorOperationsChatImg,
            @NonNull AppCompatTextView visitorOperationsChatText) {
        this.rootView = rootView;
        this.visitorOperationsChatImg = visitorOperationsChatImg;
        this.visitorOperationsChatText = visitorOperationsChatText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserhomeItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, leaving the root detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserhomeItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView keeps attachment under this method's
        // control. parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.userhome_item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserhomeItemMessageBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup so that the exception can name the missing view.
        int id;
        missingId: {
            id = R.id.visitor_operations_chat_img;
            AppCompatImageView visitorOperationsChatImg =
                    (AppCompatImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            // The image is checked first; if it is absent, the text is never looked up.
            if (visitorOperationsChatImg == null) {
                break missingId;
            }

            id = R.id.visitor_operations_chat_text;
            AppCompatTextView visitorOperationsChatText =
                    (AppCompatTextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (visitorOperationsChatText == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new UserhomeItemMessageBinding((FrameLayout) rootView, visitorOperationsChatImg,
                    visitorOperationsChatText);
        }
        // Only reached by breaking out of the labeled block, with id still set to the view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
