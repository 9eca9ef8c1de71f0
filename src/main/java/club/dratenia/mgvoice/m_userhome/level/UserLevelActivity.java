/*
 * Opens the user level page at the route "/me/user_level". Level data is loaded by launching
 * LoadLevelTask in the activity's lifecycle scope. This happens on each handleIntent call and
 * again when the loading layout is tapped for a retry. The title bar gets its title, back action
 * and rule icon in initViews2. Views are looked up through a cache of found views.
 */
package club.dratenia.mgvoice.m_userhome.level;

import club.dratenia.mgvoice.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.lib_ui.widget.LoadingLayout;
import app.common.BaseStatPageActivity;
import club.dratenia.mgvoice.core.widget.TitleBar;

import com.alibaba.android.arouter.facade.annotation.Route;

import leveltask.LoadLevelTask;

import java.util.LinkedHashMap;

import actions.ClickAction;

import menus.MenuClickAction;

import app.common.resource.ResourceHelper;

@Route(extras = 1, path = "/me/user_level")
public final class UserLevelActivity extends BaseStatPageActivity {
    public static final int defaultMode = 0;
    public LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public final int getLayoutId2(){
        return R.layout.activity_user_level;
    }

    @Override
    public final void initViews2() {
        TitleBar titleBar = (TitleBar)findCachedView(R.id.titlebar);
        titleBar.setTitle(getString(R.string.user_level_title));
        // The number passed to the action classes is used as it stands; their behavior lives in
        // those classes.
        titleBar.setBackClickListener(new ClickAction(this, 16));
        titleBar.addRightIcon(ResourceHelper.getDrawable(R.drawable.ic_rule_desc), new MenuClickAction(this, 11), Boolean.TRUE);
        ((LoadingLayout)findCachedView(R.id.loading_layout))
                .setOnLoadingClickListener(new LoadingLayout.OnLoadingClickListener() {
                    @Override
                    public final void onLoadingClick() {
                        // launchWhenCreated runs the load only once the activity has reached at
                        // least the CREATED state, so a retry tap never starts it earlier.
                        LifecycleOwnerKt.getLifecycleScope(UserLevelActivity.this).launchWhenCreated(new LoadLevelTask(UserLevelActivity.this, null));
                    }
                });

    }

    @Override
    public final void handleIntent(Intent intent, boolean isFromOnCreate) {
        super.handleIntent(intent, isFromOnCreate);
        // The load starts after the base handling, for both a first intent and a later one.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated(new LoadLevelTask(this, null));
    }

    @Override
    public final String getPageName(){
        return "userLevelPage";
    }

    /**
     * Caches only views that are found; a missing id returns null and is searched again on the
     * next call.
     */
    public final View findCachedView(int id) {
        LinkedHashMap<Integer, View> cache = viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

}
