/*
 * Binds the notification enable layout, whose views are inflated into a required parent that then
 * serves as the root. inflate adds the views to the parent and calls bind on that parent. bind
 * finds the button, close icon, description and title by id and throws on the first one it cannot
 * find.
 */
package club.dratenia.mgvoice.m_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import club.dratenia.lib_ui.widget.SimpleShapeTextView;
import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutNotificationEnableBinding implements ViewBinding {
    /**
     * Plain View because it holds the caller's parent rather than a view from this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final SimpleShapeTextView btn;

    @NonNull
    public final ImageView close;

    @NonNull
    public final AppCompatTextView desc;

    @NonNull
    public final AppCompatTextView title;

    private LayoutNotificationEnableBinding(@NonNull View rootView,
            @NonNull SimpleShapeTextView btn, @NonNull ImageView close,
            @NonNull AppCompatTextView desc, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.btn = btn;
        this.close = close;
        this.desc = desc;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationEnableBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Run-time guard for the @NonNull parent; it fails before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this inflate call attaches the views to it and returns the
        // parent itself, so the result is not needed.
        inflater.inflate(R.layout.layout_notification_enable, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutNotificationEnableBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Order is btn, close, desc, title. If close and title are both missing, only close is
        // reported.
        missingId: {
            id = R.id.btn;
            SimpleShapeTextView btn = ViewBindings.findChildViewById(rootView, R.id.btn);
            if (btn == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
            if (close == null) {
                break missingId;
            }

            id = R.id.desc;
            AppCompatTextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
            if (desc == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            // The root is passed through uncast, so only the four children need to match their
            // declared types.
            return new LayoutNotificationEnableBinding(rootView, btn, close, desc, title);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
