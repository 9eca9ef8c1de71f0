/*
 * Holds typed references to the views of the user home vehicle section, so callers can reach them
 * without looking them up again. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or by calling bind directly on a view that is already inflated. bind
 * finds two child views by id and reuses the root LinearLayout itself as userVehicleContainer. It
 * throws as soon as a child is absent, so a returned instance never holds a null field.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class LayoutUserHomeVehicleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout userHomeVehicleContainer;

    @NonNull
    public final TextView userHomeVehicleMore;

    /**
     * Points to the same object as rootView, because bind passes the root view for both
     * constructor arguments.
     */
    @NonNull
    public final LinearLayout userVehicleContainer;

    /**
     * Private, so instances come only from bind, after every lookup has produced a non-null view.
     */
    private LayoutUserHomeVehicleBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout userHomeVehicleContainer, @NonNull TextView userHomeVehicleMore,
            @NonNull LinearLayout userVehicleContainer) {
        this.rootView = rootView;
        this.userHomeVehicleContainer = userHomeVehicleContainer;
        this.userHomeVehicleMore = userHomeVehicleMore;
        this.userVehicleContainer = userVehicleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root receives no layout params from a
     * container.
     */
    @NonNull
    public static LayoutUserHomeVehicleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserHomeVehicleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build the root's layout params for that
        // parent type without attaching it. The attach step is done by hand below. When
        // attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_user_home_vehicle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserHomeVehicleBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break it still names the view
        // that was not found.
        int id;
        missingId: {
            id = R.id.user_home_vehicle_container;
            FrameLayout userHomeVehicleContainer = (FrameLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (userHomeVehicleContainer == null) {
                break missingId;
            }

            id = R.id.user_home_vehicle_more;
            TextView userHomeVehicleMore = (TextView) WebViewUtils.findViewByIdRecursive(id, rootView);
            if (userHomeVehicleMore == null) {
                break missingId;
            }

            // No lookup is done here. The layout's top-level view must itself be a LinearLayout,
            // otherwise the cast throws ClassCastException.
            LinearLayout userVehicleContainer = (LinearLayout) rootView;

            return new LayoutUserHomeVehicleBinding((LinearLayout) rootView,
                    userHomeVehicleContainer, userHomeVehicleMore, userVehicleContainer);
        }
        // Reached only through a break out of the labeled block. The missing id is turned into its
        // resource name so that the exception message tells which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
