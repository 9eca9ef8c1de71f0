/*
 * Forwards ViewPager2 page selections to a DiscoverGameLevelRightsView, so the view's selected
 * level follows the page the user lands on.
 */
package app.discover2;

import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.m_discover.widget.DiscoverGameLevelRightsView;

public final class LevelRightsPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final DiscoverGameLevelRightsView view;

    public LevelRightsPageChangeListener(DiscoverGameLevelRightsView discoverGameLevelRightsView) {
        this.view = discoverGameLevelRightsView;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // The page index is passed unchanged as the level index.
        this.view.updateSelectedLevel(position);
    }
}
