/*
 * Binds the follow item layout, a FrameLayout root holding a follow container, an image and a
 * text, to final typed fields. inflate builds the layout, attaches it to a parent if asked, and
 * passes the root to bind; bind also accepts a view inflated elsewhere. bind looks up the three
 * ids in a fixed order and stops at the first one the lookup returns null for. It then throws a
 * NullPointerException naming that id. An instance only keeps references and shares no other
 * state.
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

public final class UserhomeItemFollowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout visitorOperationsFollow;

    @NonNull
    public final AppCompatImageView visitorOperationsFollowImg;

    @NonNull
    public final AppCompatTextView visitorOperationsFollowText;

    /**
     * Private, so the only way to build one is through bind, which passes three views it has
     * already checked for null.
     */
    private UserhomeItemFollowBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout visitorOperationsFollow,
            @NonNull AppCompatImageView visitorOperationsFollowImg,
            @NonNull AppCompatTextView visitorOperationsFollowText) {
        this.rootView = rootView;
        this.visitorOperationsFollow = visitorOperationsFollow;
        this.visitorOperationsFollowImg = visitorOperationsFollowImg;
        this.visitorOperationsFollowText = visitorOperationsFollowText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserhomeItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attachment, so the returned root is free-standing until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserhomeItemFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only to size the root's layout params and is not attached here. A
        // true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.userhome_item_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserhomeItemFollowBinding bind(@NonNull View rootView) {
        // Updated before every lookup, so the failure path below reports the id of the view that
        // broke the chain.
        int id;
        missingId: {
            id = R.id.visitor_operations_follow;
            FrameLayout visitorOperationsFollow = (FrameLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
            // A null result leaves the labeled block at once, skipping the remaining lookups and
            // the constructor call.
            if (visitorOperationsFollow == null) {
                break missingId;
            }

            id = R.id.visitor_operations_follow_img;
            AppCompatImageView visitorOperationsFollowImg =
                    (AppCompatImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (visitorOperationsFollowImg == null) {
                break missingId;
            }

            id = R.id.visitor_operations_follow_text;
            AppCompatTextView visitorOperationsFollowText =
                    (AppCompatTextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (visitorOperationsFollowText == null) {
                break missingId;
            }

            // The cast requires the layout's top-level view to be a FrameLayout; any other type
            // throws ClassCastException here.
            return new UserhomeItemFollowBinding((FrameLayout) rootView, visitorOperationsFollow,
                    visitorOperationsFollowImg, visitorOperationsFollowText);
        }
        // On failure, the resource name of the last attempted id goes into the message; for
        // example, a missing image reports visitor_operations_follow_img and never looks up the
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
