/*
 * Gives typed access to the question icon, tab strip and pager of the fragment_tab_discover
 * layout. It builds them either from an inflated tree via bind or through inflate, which inflates
 * the layout and then calls bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout.
 */
package club.dratenia.mgvoice.m_discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.webview.WebViewUtils;

import club.dratenia.mgvoice.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentTabDiscoverBinding implements ViewBinding {
    public final ImageView ivQuestion;

    public final TabLayout tabLayout;

    /**
     * The layout root. bind casts it to ConstraintLayout only after all three children were found.
     */
    private final ConstraintLayout rootView;

    public final ViewPager2 viewPager;

    private FragmentTabDiscoverBinding(ConstraintLayout rootView,
            ImageView ivQuestion, TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivQuestion = ivQuestion;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentTabDiscoverBinding bind(View rootView) {
        int id;
        // On a null lookup, control leaves this block with id still set to the failing id, so the
        // message below names that view. For example, a layout lacking view_pager yields a message
        // ending in id/view_pager.
        missingId: {
        id = R.id.iv_question;
        ImageView ivQuestion = (ImageView) WebViewUtils.findViewByIdRecursive(R.id.iv_question, rootView);
        if (ivQuestion == null) {
            break missingId;
        }

        id = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) WebViewUtils.findViewByIdRecursive(R.id.tab_layout, rootView);
        if (tabLayout == null) {
            break missingId;
        }

        id = R.id.view_pager;
        ViewPager2 viewPager = (ViewPager2) WebViewUtils.findViewByIdRecursive(R.id.view_pager, rootView);
        if (viewPager == null) {
            break missingId;
        }

        return new FragmentTabDiscoverBinding((ConstraintLayout) rootView, ivQuestion, tabLayout,
                viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentTabDiscoverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTabDiscoverBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; parent only supplies layout parameters. The
        // view is added by hand below when attachToParent is true, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_tab_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
