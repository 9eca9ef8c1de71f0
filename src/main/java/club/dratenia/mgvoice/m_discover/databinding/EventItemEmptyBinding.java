package club.dratenia.mgvoice.m_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

import app.webview.WebViewUtils;

/**
 * Binds event_item_empty: a LinearLayout root holding one image and one title. Both are required.
 */
public final class EventItemEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView emptyViewImage;

    @NonNull
    public final TextView emptyViewTitle;

    private EventItemEmptyBinding(@NonNull final LinearLayout rootView,
                                  @NonNull final ImageView emptyViewImage,
                                  @NonNull final TextView emptyViewTitle) {
        this.rootView = rootView;
        this.emptyViewImage = emptyViewImage;
        this.emptyViewTitle = emptyViewTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate event item empty binding.
     *
     * @param inflater the inflater
     * @return the event item empty binding
     */
    @NonNull
    public static EventItemEmptyBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflate event item empty binding.
     *
     * @param inflater       the inflater
     * @param parent         the parent
     * @param attachToParent the attach to parent
     * @return the event item empty binding
     */
    @NonNull
    public static EventItemEmptyBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent,
                                                final boolean attachToParent) {
        // Passing false still lets parent supply layout params. The root is attached separately,
        // so it is added at most once.
        final View root = inflater.inflate(R.layout.event_item_empty, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind event item empty binding.
     *
     * @param rootView the root view
     * @return the event item empty binding
     */
    @NonNull
    public static EventItemEmptyBinding bind(@NonNull final View rootView) {
        // Tracks the id being looked up, so that after a break it names the view that was absent.
        int id;
        // Each break leaves with id set to the view that was not found.
        missingView:
        {
            // The image is looked up first, so if both views are absent the error names
            // empty_view_image.
            id = R.id.empty_view_image;
            final ImageView emptyViewImage = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (emptyViewImage == null) {
                break missingView;
            }
            id = R.id.empty_view_title;
            final TextView emptyViewTitle = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (emptyViewTitle == null) {
                break missingView;
            }

            // The root is cast only after both children are found. A non-LinearLayout root throws
            // ClassCastException even when both exist.
            return new EventItemEmptyBinding((LinearLayout) rootView, emptyViewImage, emptyViewTitle);
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        // The message ends with the full resource name, in the form package:id/empty_view_title.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
