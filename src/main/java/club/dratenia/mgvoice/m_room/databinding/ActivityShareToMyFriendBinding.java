/*
 * Builds the view holder for the activity_share_to_my_friend layout: inflate creates the view tree
 * and passes it to bind. bind finds the view pager, tab layout, title bar and share-button include
 * under the root and stores them in final fields. Lookups run in a fixed order. The first missing
 * view stops binding with a NullPointerException that names it. The include is wrapped through
 * ViewSelectFriendBtmBinding.bind, and callers reach the root via getRoot.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.TitleBar;

import com.google.android.material.tabs.TabLayout;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class ActivityShareToMyFriendBinding implements ViewBinding {

    public final ViewPager2 fragmentRankAllViewPager;

    public final TabLayout rankWithTimeTablayoutId;
    private final ConstraintLayout rootView;

    public final TitleBar titleBar;

    /**
     * A nested binding for the included bottom layout rather than a bare View, built from the view
     * found under view_btm_share_btn.
     */
    public final ViewSelectFriendBtmBinding viewBtmShareBtn;

    private ActivityShareToMyFriendBinding(ConstraintLayout rootView, ViewPager2 fragmentRankAllViewPager, TabLayout rankWithTimeTablayoutId, TitleBar titleBar, ViewSelectFriendBtmBinding viewBtmShareBtn) {
        this.rootView = rootView;
        this.fragmentRankAllViewPager = fragmentRankAllViewPager;
        this.rankWithTimeTablayoutId = rankWithTimeTablayoutId;
        this.titleBar = titleBar;
        this.viewBtmShareBtn = viewBtmShareBtn;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root gets no container layout params and is never attached.
     */
    public static ActivityShareToMyFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShareToMyFriendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a non-null parent only supplies layout params and addView
        // below does the attaching. A true flag with a null parent throws a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.activity_share_to_my_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the id it is about to search before searching, so the throw below names the
     * first view that came back null. Example: if the tab layout is absent, id holds
     * rank_with_time_tablayout_id when control falls through.
     */
    public static ActivityShareToMyFriendBinding bind(View rootView) {
        // id of the view being looked up, reported when it is missing
        int id = R.id.fragment_rank_all_view_pager;
        ViewPager2 viewPager = (ViewPager2) WebViewUtils.findViewByIdRecursive(R.id.fragment_rank_all_view_pager, rootView);
        if (viewPager != null) {
            id = R.id.rank_with_time_tablayout_id;
            TabLayout tabLayout = (TabLayout) WebViewUtils.findViewByIdRecursive(R.id.rank_with_time_tablayout_id, rootView);
            if (tabLayout != null) {
                id = R.id.title_bar;
                TitleBar titleBar = (TitleBar) WebViewUtils.findViewByIdRecursive(R.id.title_bar, rootView);
                if (titleBar != null) {
                    id = R.id.view_btm_share_btn;
                    View shareBtnView = WebViewUtils.findViewByIdRecursive(R.id.view_btm_share_btn, rootView);
                    if (shareBtnView != null) {
                        ViewSelectFriendBtmBinding shareBtnBinding = ViewSelectFriendBtmBinding.bind(shareBtnView);
                        // The root is cast, not checked, so a non-ConstraintLayout root fails with
                        // ClassCastException only after all four lookups succeed.
                        return new ActivityShareToMyFriendBinding((ConstraintLayout) rootView, viewPager, tabLayout, titleBar, shareBtnBinding);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
