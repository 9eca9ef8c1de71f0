/*
 * Tab configuration strategy that labels each tab with the title at the same position and selects
 * the first tab.
 */
package app.common;

import android.text.TextUtils;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/**
 * @see com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
 */
public final class TabDescriptionBinder implements TabLayoutMediator.TabConfigurationStrategy {

    public final List titles;

    public TabDescriptionBinder(final List titles) {
        this.titles = titles;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        if (position == 0) {
            tab.select();
        }
        // titles must hold a CharSequence at every configured position; a shorter list or another
        // element type throws here.
        CharSequence charSequence = (CharSequence) titles.get(position);
        // setText also makes a non-empty title the content description when none is set.
        tab.setText(charSequence);
    }
}
