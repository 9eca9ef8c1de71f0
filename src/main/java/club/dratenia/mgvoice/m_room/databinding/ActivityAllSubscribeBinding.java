/*
 * View binding for a layout whose LinearLayout root holds a ViewPager2, two image views and a
 * title LinearLayout. inflate builds the layout and delegates to bind. bind looks up each child by
 * id and either returns a binding holding them all or throws, naming the first id it could not
 * find.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

public final class ActivityAllSubscribeBinding implements ViewBinding {
    @NonNull
    public final ViewPager2 activitiesListViewPager;
    @NonNull
    public final ImageView backId;
    @NonNull
    public final ImageView createActivityId;
    @NonNull
    public final LinearLayout titleContainerId;
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    private ActivityAllSubscribeBinding(@NonNull LinearLayout linearLayout, @NonNull ViewPager2 viewPager2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.activitiesListViewPager = viewPager2;
        this.backId = imageView;
        this.createActivityId = imageView2;
        this.titleContainerId = linearLayout2;
    }

    @NonNull
    public static ActivityAllSubscribeBinding bind(@NonNull View view) {
        // i is set to each id just before its lookup, so when a lookup returns null the exception
        // below names exactly that id.
        int i = R.id.activities_list_view_pager;
        ViewPager2 viewPager2 = (ViewPager2) WebViewUtils.findViewByIdRecursive(R.id.activities_list_view_pager, view);
        if (viewPager2 != null) {
            i = R.id.back_id;
            ImageView imageView = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.back_id, view);
            if (imageView != null) {
                i = R.id.create_activity_id;
                ImageView imageView2 = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.create_activity_id, view);
                if (imageView2 != null) {
                    i = R.id.title_container_id;
                    LinearLayout linearLayout = (LinearLayout) WebViewUtils.findViewByIdRecursive(R.id.title_container_id, view);
                    if (linearLayout != null) {
                        // The root must itself be a LinearLayout, otherwise the cast throws
                        // ClassCastException.
                        return new ActivityAllSubscribeBinding((LinearLayout) view, viewPager2, imageView, imageView2, linearLayout);
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityAllSubscribeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityAllSubscribeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false lets the parent supply layout params without adding
        // the view. The view is added only when z is true, which then requires a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.activity_all_subscribe, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
