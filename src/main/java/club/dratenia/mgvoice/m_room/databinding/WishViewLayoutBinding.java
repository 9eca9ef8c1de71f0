/*
 * Binds the wish layout: a LinearLayout root holding an image, a text input, a progress bar, a
 * progress-count text and a title text. bind exposes the root under two names, rootView and
 * rootViewSizeNotifityId, then resolves the five children by id in order. It returns the binding
 * only when every lookup is non-null, and otherwise throws naming the first id that failed. The
 * inflate overloads inflate the layout, optionally add it to a parent, and delegate to bind.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class WishViewLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The same object as rootView, assigned from the root in bind rather than found by id.
     */
    public final LinearLayout rootViewSizeNotifityId;

    public final BaseImageView wishImg;

    public final EditText wishInput;

    public final ProgressBar wishProgress;

    public final TextView wishProressCount;

    public final TextView wishTitle;

    private WishViewLayoutBinding(
            LinearLayout rootView,
            LinearLayout rootViewSizeNotifityId,
            BaseImageView wishImg,
            EditText wishInput,
            ProgressBar wishProgress,
            TextView wishProressCount,
            TextView wishTitle) {
        this.rootView = rootView;
        this.rootViewSizeNotifityId = rootViewSizeNotifityId;
        this.wishImg = wishImg;
        this.wishInput = wishInput;
        this.wishProgress = wishProgress;
        this.wishProressCount = wishProressCount;
        this.wishTitle = wishTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WishViewLayoutBinding bind(View rootView) {
        // The root is cast before any child lookup. A root that is not a LinearLayout therefore
        // fails here with a ClassCastException, before any missing-view check runs.
        LinearLayout rootViewSizeNotifityId = (LinearLayout) rootView;

        // Tracks the id of the current lookup for the error message. For example, if wish_img and
        // wish_input are found but wish_progress is not, id stays R.id.wish_progress and the later
        // checks are skipped.
        int id;
        id = R.id.wish_img;
        BaseImageView wishImg = (BaseImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
        if (wishImg != null) {
            id = R.id.wish_input;
            EditText wishInput = (EditText) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (wishInput != null) {
                id = R.id.wish_progress;
                ProgressBar wishProgress = (ProgressBar) WebViewUtils.findViewByIdRecursive(id, rootView);
                if (wishProgress != null) {
                    id = R.id.wish_proress_count;
                    TextView wishProressCount = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
                    if (wishProressCount != null) {
                        id = R.id.wish_title;
                        TextView wishTitle = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
                        if (wishTitle != null) {
                            // The same root view fills both rootView and rootViewSizeNotifityId,
                            // so getRoot() and that field return one object.
                            return new WishViewLayoutBinding((LinearLayout) rootView, rootViewSizeNotifityId,
                                    wishImg, wishInput, wishProgress, wishProressCount, wishTitle);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses the resource name from getResourceName, so it names the layout id
        // rather than printing a number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static WishViewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WishViewLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then adds the view to parent only when attachToParent is true. That
        // case requires a non-null parent, and in every case the returned binding's root is the
        // inflated layout.
        View root = inflater.inflate(R.layout.wish_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
