/*
 * Turns the video call item layout into an object holding its FrameLayout root, a project
 * BaseImageView and a text view. inflate creates the layout, attaches it only on request, and
 * passes the root to bind, which can also take an existing view. bind resolves the image and then
 * the text by id. The first lookup that returns null ends the search, and the method throws with
 * that id's resource name.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

public final class UserhomeItemVideoCallBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BaseImageView visitorOperationsVideoCallImg;

    @NonNull
    public final AppCompatTextView visitorOperationsVideoCallText;

    /**
     * Private constructor; bind passes only views it has already checked for null.
     */
    private UserhomeItemVideoCallBinding(@NonNull FrameLayout rootView,
            @NonNull BaseImageView visitorOperationsVideoCallImg,
            @NonNull AppCompatTextView visitorOperationsVideoCallText) {
        this.rootView = rootView;
        this.visitorOperationsVideoCallImg = visitorOperationsVideoCallImg;
        this.visitorOperationsVideoCallText = visitorOperationsVideoCallText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserhomeItemVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the result is detached and its root has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserhomeItemVideoCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build layout params, and attaching happens separately. If
        // attachToParent is true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.userhome_item_video_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserhomeItemVideoCallBinding bind(@NonNull View rootView) {
        // Records which id is being resolved, so the failure path can report it.
        int id;
        missingId: {
            id = R.id.visitor_operations_video_call_img;
            // The cast assumes this id holds a BaseImageView in the layout; a different view type
            // throws ClassCastException.
            BaseImageView visitorOperationsVideoCallImg =
                    (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (visitorOperationsVideoCallImg == null) {
                break missingId;
            }

            id = R.id.visitor_operations_video_call_text;
            AppCompatTextView visitorOperationsVideoCallText =
                    (AppCompatTextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (visitorOperationsVideoCallText == null) {
                break missingId;
            }

            // The top-level view has to be a FrameLayout for this cast to succeed.
            return new UserhomeItemVideoCallBinding((FrameLayout) rootView,
                    visitorOperationsVideoCallImg, visitorOperationsVideoCallText);
        }
        // The last id assigned before the break is turned into a resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
