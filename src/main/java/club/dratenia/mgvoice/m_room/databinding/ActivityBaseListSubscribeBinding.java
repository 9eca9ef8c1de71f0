/*
 * View binding for a layout whose ConstraintLayout root holds a RefreshRecyclerView. inflate
 * builds the layout, and bind looks up the list by id and throws with its resource name if it is
 * absent.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class ActivityBaseListSubscribeBinding implements ViewBinding {
    @NonNull
    public final RefreshRecyclerView recycclerviewId;
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityBaseListSubscribeBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RefreshRecyclerView refreshRecyclerView) {
        this.rootView = constraintLayout;
        this.recycclerviewId = refreshRecyclerView;
    }

    @NonNull
    public static ActivityBaseListSubscribeBinding bind(@NonNull View view) {
        // This is the only required child; if it is missing, the exception names its id resource.
        RefreshRecyclerView refreshRecyclerView = (RefreshRecyclerView) WebViewUtils.findViewByIdRecursive(R.id.recycclerview_id, view);
        if (refreshRecyclerView != null) {
            // The root view is cast to ConstraintLayout, so binding any other root type throws
            // ClassCastException.
            return new ActivityBaseListSubscribeBinding((ConstraintLayout) view, refreshRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycclerview_id)));
    }

    @NonNull
    public static ActivityBaseListSubscribeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityBaseListSubscribeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params; z adds the view
        // afterwards and needs a non-null parent. The one-argument inflate passes no parent, so
        // the root's own layout_ attributes are dropped.
        View inflate = layoutInflater.inflate(R.layout.activity_base_list_subscribe, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
