/*
 * Moves the pager back one page with smooth scrolling, and does nothing when the pager is null or
 * already on page 0; for example, page 3 goes to 2 and page 0 stays.
 */
package app.medal;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PreviousPageClickListener implements View.OnClickListener {
    public final ViewPager2 pager;

    public PreviousPageClickListener(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public final void onClick(View view) {
        if (!(pager == null || pager.getCurrentItem() == 0)) {
            pager.setCurrentItem((pager != null ? pager.getCurrentItem() : 0) - 1, true);
        }
    }
}
