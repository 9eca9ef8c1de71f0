/*
 * Handles two buttons by type code: 0 switches the ranking screen's pager to page 1 with smooth
 * scrolling, and any other value switches the environment and logs out. The logout branch resets
 * every registered service, stores the chosen host under "key_test_environment" and clears the
 * shared current URL. It then logs the user out and routes to "/login/main".
 */
package app.medal;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.about.ChangeEnvironmentActivity;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_userhome.badge.MedalRankingListActivity;

import app.about.handlers.FinishOnArrivalCallback;
import app.common.BaseToolbarActivity;
import app.common.Resettable;
import app.common.ServiceRegistry;
import app.net.SharedState;
import com.alibaba.android.arouter.launcher.ARouter;
import storage.KeyValueStore;

import java.util.Map;

public final class TabOrLogoutClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast to MedalRankingListActivity for type 0 and to ChangeEnvironmentActivity otherwise.
     */
    public final BaseToolbarActivity target;

    public TabOrLogoutClickListener(BaseToolbarActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ViewPager2 pager = ((MedalRankingListActivity) target).getPager();
                if (pager != null) {
                    pager.setCurrentItem(1, true);
                }
                return;
            default:
                ChangeEnvironmentActivity activity = (ChangeEnvironmentActivity) target;
                // Every registry value must implement Resettable; otherwise the cast throws and
                // the remaining logout steps do not run.
                for (Map.Entry entry : ServiceRegistry.services.entrySet()) {
                    ((Resettable) entry.getValue()).reset();
                }
                KeyValueStore.getInstance("").putString("key_test_environment", activity.getCurrentHost());
                SharedState.currentUrl = null;
                UserCenterManager.logout(activity);
                // Go back to the login screen in a fresh task
                ARouter.getInstance();
                // The environment activity serves both as the navigation context and as the
                // argument to FinishOnArrivalCallback.
                ARouter.getInstance().build("/login/main").withFlags(268468224).navigation(activity, new FinishOnArrivalCallback(activity));
                return;
        }
    }
}
