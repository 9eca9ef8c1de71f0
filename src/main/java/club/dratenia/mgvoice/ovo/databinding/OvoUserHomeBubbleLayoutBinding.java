/*
 * View binding for the ovo_user_home_bubble_layout layout: a FrameLayout root containing a
 * BubbleLayout and a report TextView. Inflation always goes through bind, which resolves both
 * children by id and fails with the missing id's resource name.
 */
package club.dratenia.mgvoice.ovo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.daasuu.bl.BubbleLayout;

import club.dratenia.mgvoice.R;

import androidx.viewbinding.ViewBinding;

public final class OvoUserHomeBubbleLayoutBinding implements ViewBinding {
    public final BubbleLayout bubble;
    /**
     * Both root and rootView refer to the inflated FrameLayout, because bind passes the same view
     * for each.
     */
    public final FrameLayout root;
    private final FrameLayout rootView;
    public final TextView tvReport;

    private OvoUserHomeBubbleLayoutBinding(FrameLayout frameLayout, BubbleLayout bubbleLayout, FrameLayout frameLayout2, TextView textView) {
        this.rootView = frameLayout;
        this.bubble = bubbleLayout;
        this.root = frameLayout2;
        this.tvReport = textView;
    }

    public static OvoUserHomeBubbleLayoutBinding bind(View view) {
        // bubble is looked up before tv_report, and i is updated before each lookup so the thrown
        // message names the first absent child.
        int i = R.id.bubble;
        BubbleLayout bubbleLayout = (BubbleLayout) ViewBindings.findChildViewById(view, i);
        if (bubbleLayout != null) {
            // The root cast runs only after bubble is found, so a missing bubble is reported even
            // when the root is not a FrameLayout.
            FrameLayout frameLayout = (FrameLayout) view;
            i = R.id.tv_report;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                return new OvoUserHomeBubbleLayoutBinding(frameLayout, bubbleLayout, frameLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static OvoUserHomeBubbleLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static OvoUserHomeBubbleLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // When z is true the inflated view is appended to viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.ovo_user_home_bubble_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
