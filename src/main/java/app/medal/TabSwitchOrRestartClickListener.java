/*
 * Handles two buttons by type code: 0 switches the ranking screen's pager to page 0, and any other
 * value flips the global list layout style and relaunches the splash activity by class name.
 */
package app.medal;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.about.ChangeEnvironmentActivity;
import club.dratenia.mgvoice.m_userhome.badge.MedalRankingListActivity;

import app.common.BaseToolbarActivity;

public final class TabSwitchOrRestartClickListener implements View.OnClickListener {
    public final int type;
    public final BaseToolbarActivity target;

    public TabSwitchOrRestartClickListener(BaseToolbarActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ViewPager2 pager = ((MedalRankingListActivity) target).getPager();
                if (pager != null) {
                    pager.setCurrentItem(0, true);
                }
                return;
            default:
                ChangeEnvironmentActivity activity = (ChangeEnvironmentActivity) target;
                // Alternates the style between 0 and 1. Because it is a static field, the change
                // applies to every RefreshRecyclerView that reads it afterwards.
                RefreshRecyclerView.layoutStyle = (RefreshRecyclerView.layoutStyle + 1) % 2;
                // Restart from the splash screen
                Intent intent = new Intent();
                // The component is named by a string, so the class needs no compile-time reference
                // here, and a wrong name only fails when the activity is started.
                intent.setComponent(new ComponentName(activity, "club.dratenia.mgvoice.splash.SplashActivity"));
                intent.addFlags(67141632);
                activity.startActivity(intent);
                return;
        }
    }
}
