/*
 * Tab configuration strategy that gives every tab an inflated custom view and writes the matching
 * title into it. It then runs the supplied selection listener right away, so each tab starts in
 * its selected or unselected look.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class TabTextBinder implements TabLayoutMediator.TabConfigurationStrategy {

    public final ViewPager2 viewPager;

    public final List titles;

    public final TabLayout.OnTabSelectedListener selectionListener;

    public TabTextBinder(final ViewPager2 viewPager, final List titles,
            final TabLayout.OnTabSelectedListener selectionListener) {
        this.viewPager = viewPager;
        this.titles = titles;
        this.selectionListener = selectionListener;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        LayoutInflater inflater = LayoutInflater.from(viewPager.getContext());
        // The view is inflated without a parent, and the title is written only if the tab_text_id
        // TextView is found in it.
        tab.setCustomView(inflater.inflate(R.layout.tablayout_tab_size_style_layout, null));
        View customView = tab.getCustomView();
        TextView tabTextView = (customView != null ? (TextView) customView.findViewById(R.id.tab_text_id) : null);
        if (tabTextView != null) {
            tabTextView.setText((CharSequence) titles.get(position));
        }
        boolean selected = position == 0;
        if (selected) {
            tab.select();
        }
        // The listener is invoked directly rather than through TabLayout events: position 0 gets
        // onTabSelected and every other position gets onTabUnselected.
        if (selected) {
            selectionListener.onTabSelected(tab);
        } else {
            selectionListener.onTabUnselected(tab);
        }
    }
}
