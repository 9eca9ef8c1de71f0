/*
 * ViewPager2 page callback that, on each page selection, makes the fragment at that index report
 * its page-show and screen-view analytics.
 */
package app.common;

import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.core.BaseStatFragment;

import java.util.List;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final List<BaseStatFragment> fragments;

    /**
     * The list is stored unchecked as List<BaseStatFragment>, and its order must match the pager's
     * pages because onPageSelected indexes it by page position.
     */
    public TabPageChangeListener(final List<? extends BaseStatFragment> fragments) {
        this.fragments = (List<BaseStatFragment>) fragments;
    }

    @Override
    public final void onPageSelected(int position) {
        // A position outside the list, for example 3 with three fragments, is ignored rather than
        // throwing.
        if (position >= 0 && position < fragments.size()) {
            BaseStatFragment baseAnalyticsFragment = fragments.get(position);

            // Each report is sent only when its name is non-null and kotlin.text.StringsKt.isBlank returns false for
            // it.
            String baseAnalyticsFragmentPageName = baseAnalyticsFragment.getPageName();
            if (baseAnalyticsFragmentPageName != null) {
                if (!kotlin.text.StringsKt.isBlank(baseAnalyticsFragmentPageName)) {
                    baseAnalyticsFragment.reportPageShow();
                }
            }

            String baseAnalyticsFragmentScreenName = baseAnalyticsFragment.getScreenName();
            if (baseAnalyticsFragmentScreenName != null) {
                if (!kotlin.text.StringsKt.isBlank(baseAnalyticsFragmentScreenName)) {
                    baseAnalyticsFragment.reportScreenView();
                }
            }
        }

    }
}
