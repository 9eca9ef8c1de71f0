/*
 * Medal list screen at route /me/go_medal_list_page, shown under a transparent toolbar and status
 * bar. initViews2 clears the badge-tips flag, styles the bars, and sets the title and back icon.
 * It adds a trophy action only when DeviceInfo.medalRankSwitch is 1, binds the pager and tabs, and
 * starts a coroutine that requests the category list with this activity.
 */
package club.dratenia.mgvoice.m_userhome.badge;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import app.common.BaseToolbarActivity;

import club.dratenia.mgvoice.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;

import device.DeviceInfo;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;

import app.medal.BadgeListClickListener;
import app.medal.BadgeListMyMedalClickListener;
import app.medal.CategoryListRequestJobKt;

import app.common.resource.ResourceHelper;

import app.user.badge.BadgeTipsPreference;

import statusbar.StatusBarConfig;

@Route(path = "/me/go_medal_list_page")
public final class BadgeListActivity extends BaseToolbarActivity {

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public final ArrayList<MedalListFragment> medalFragments = new ArrayList<>();

    /**
     * Assigned in the static block, so it is 0 but not a compile-time constant.
     */
    public static final int INITIAL_TAB_INDEX;

    static {
        INITIAL_TAB_INDEX = 0;
    }

    @Override
    public final int getToolbarColor() {
        return R.color.transparent;
    }

    @Override
    public final int getTitleTextColor() {
        return R.color.white;
    }

    @Override
    public final int getLayoutId2() {
        return R.layout.activity_user_badge;
    }

    @Override
    public final void initViews2() {
        // Opening this page stores false for "key_show_badge_tips"; apply() writes it in the
        // background.
        BadgeTipsPreference.Companion.getBadgeTips().getPreferences().edit().putBoolean("key_show_badge_tips", false).apply();
        final View contentView = this.contentView;
        if (contentView != null) {
            // Lets the content pad itself for the system bars, which the transparent status bar
            // would otherwise overlap.
            contentView.setFitsSystemWindows(true);
        }
        final StatusBarConfig statusBar = this.getStatusBar();
        statusBar.statusBarColor(R.color.transparent);
        statusBar.statusBarStyle(0.0f, false);
        statusBar.apply();
        setupToolbar(ResourceHelper.getString2(R.string.title_badge), R.drawable.ic_back_arrow_white);
        if (DeviceInfo.medalRankSwitch == 1) {
            this.setRightImage(R.drawable.ic_trophy, new BadgeListClickListener(this, 0));
        }
        this.viewPager = this.findViewById(R.id.vp_medal);
        this.tabLayout = this.findViewById(R.id.tl_medal);
        ((TextView) this.findViewById(R.id.tv_myMedal)).setOnClickListener(new BadgeListMyMedalClickListener(this));
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CategoryListRequestJobKt.requestCategoryList(this, continuation));
    }

    @Override
    public final boolean isRulesPage() {
        return true;
    }

    @Override
    public final String getPageName() {
        return "medalPage";
    }
}
