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
 * Binds event_item_shrink: a LinearLayout root with a shrink icon and a shrink label. bind needs
 * both.
 */
public final class EventItemShrinkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivShrink;

    @NonNull
    public final TextView tvShrink;

    private EventItemShrinkBinding(@NonNull final LinearLayout rootView,
                                   @NonNull final ImageView ivShrink,
                                   @NonNull final TextView tvShrink) {
        this.rootView = rootView;
        this.ivShrink = ivShrink;
        this.tvShrink = tvShrink;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate event item shrink binding.
     *
     * @param inflater the inflater
     * @return the event item shrink binding
     */
    @NonNull
    public static EventItemShrinkBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflate event item shrink binding.
     *
     * @param inflater       the inflater
     * @param parent         the parent
     * @param attachToParent the attach to parent
     * @return the event item shrink binding
     */
    @NonNull
    public static EventItemShrinkBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent,
                                                 final boolean attachToParent) {
        // Passing false still lets parent supply layout params. Attaching is done separately, so
        // the root is added at most once.
        final View root = inflater.inflate(R.layout.event_item_shrink, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind event item shrink binding.
     *
     * @param rootView the root view
     * @return the event item shrink binding
     */
    @NonNull
    public static EventItemShrinkBinding bind(@NonNull final View rootView) {
        // After a break, id holds the lookup that returned null; it is used only for the error
        // message.
        int id;
        // Each break leaves with id set to the view that was not found.
        missingView:
        {
            // The icon is checked before the label, so a layout missing both reports iv_shrink.
            id = R.id.iv_shrink;
            final ImageView ivShrink = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (ivShrink == null) {
                break missingView;
            }
            id = R.id.tv_shrink;
            final TextView tvShrink = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (tvShrink == null) {
                break missingView;
            }

            // Both children are present at this point. Only the LinearLayout cast of the root can
            // still fail, with ClassCastException.
            return new EventItemShrinkBinding((LinearLayout) rootView, ivShrink, tvShrink);
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        // The message gives the full name, in the form package:id/tv_shrink, not the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
