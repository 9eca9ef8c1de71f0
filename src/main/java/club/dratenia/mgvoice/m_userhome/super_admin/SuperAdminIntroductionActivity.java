/*
 * Routed toolbar activity showing an introduction layout with a transparent toolbar and status bar
 * and white title text. initViews2 makes the content view fit system windows and applies the
 * status bar settings. It also wires the v_call and iv_back views to click listeners built with
 * action code 4.
 */
package club.dratenia.mgvoice.m_userhome.super_admin;

import android.view.View;

import app.store.StoreBackClickListener;
import app.chat.helper.RoomActionClickListener;

import club.dratenia.mgvoice.R;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.common.BaseToolbarActivity;

import statusbar.StatusBarConfig;

@Route(path = "/me/super_admin/introduction")
public final class SuperAdminIntroductionActivity extends BaseToolbarActivity {

    @Override public int getToolbarColor() {
        return R.color.transparent;
    }

    @Override public boolean isMainActivity() {
        return true;
    }

    /**
     * Returns false because initViews2 configures the status bar itself.
     */
    @Override public boolean needsDefaultStatusBar() {
        return false;
    }

    @Override public int getTitleTextColor() {
        return R.color.white;
    }

    @Override public int getLayoutId2() {
        return R.layout.activity_super_admin_introduction;
    }

    @Override public void initViews2() {
        if (contentView != null) {
            // Fitting system windows keeps the content clear of the transparent status bar.
            contentView.setFitsSystemWindows(true);
        }
        StatusBarConfig statusBar = getStatusBar();
        statusBar.statusBarColor(R.color.transparent);
        statusBar.statusBarStyle(0, false);
        // Color and style are set first and then applied in one call.
        statusBar.apply();

        View vCall = findViewById(R.id.v_call);
        if (vCall != null) {
            vCall.setOnClickListener(new RoomActionClickListener(this, 4));
        }

        View ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(new StoreBackClickListener(this, 4));
        }
    }
}
