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
        // Position 0 is the tab that starts selected.
        if (position == 0) {
            tab.a();
        }
        // titles needs an entry for every position; a shorter list throws
        // IndexOutOfBoundsException.
        CharSequence charSequence = (CharSequence) titles.get(position);
        // The title becomes the content description only when tab.b is empty and the title is
        // non-empty.
        if (TextUtils.isEmpty(tab.b) && !TextUtils.isEmpty(charSequence)) {
            tab.f.setContentDescription(charSequence);
        }
        tab.a = charSequence;
        TabLayout.TabView view = tab.f;
        if (view != null) {
            view.d();
        }
    }
}
