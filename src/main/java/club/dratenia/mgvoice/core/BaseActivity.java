/*
 * Base for the app's activities: onCreate builds the content from a view binding or a layout id,
 * passes the launch intent to handleIntent, styles the status bar by one of three paths, then
 * calls the subclass's initData and subscribes to app-update events. Subclasses steer this through
 * overridable hooks such as getViewBinding, getLayoutId, isFullscreenPage, getStatusBarMode and
 * shouldApplyStatusBar. The resumed flag is set in onResume and cleared in onPause, so the update
 * dialog shows only on a page in the foreground. Text scaling is pinned to 1.0 through
 * getResources, and LastKeyHolder.value gets the class name when the context is attached and on
 * restart.
 */
package club.dratenia.mgvoice.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.os.Build;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;


import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog;
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ClipImageActivity;
import club.dratenia.mgvoice.core.model.AppUpdateBean;
import club.dratenia.mgvoice.core.model.AppUpdateBeanKt;
import club.dratenia.mgvoice.m_login.LoginSelectionActivity;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;


import java.lang.reflect.Field;

import eventbus.EventBus;
import eventbus.EventListener;

import statusbar.StatusBarConfig;

import app.stat.LastKeyHolder;

import club.dratenia.mgvoice.R;
import ui.ViewUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Points at this instance once onCreate has run; it is null before that.
     */
    public BaseActivity selfActivity;

    public View contentView;
    /**
     * Created lazily by getStatusBarHelper and destroyed in onDestroy.
     */
    public StatusBarConfig statusBarHelper;
    public BaseDialogFragment loadingDialog;
    /**
     * True from showLoading until the dialog is dismissed; only the dismiss listener set in
     * getLoadingDialog clears it, not hideLoading itself.
     */
    public boolean loadingShown;

    /**
     * Creates one StatusBarConfig per activity on first use; applyStatusBar and
     * applyDefaultStatusBar reuse it and onDestroy tears it down.
     */
    public final StatusBarConfig getStatusBarHelper() {
        if (statusBarHelper == null) {
            statusBarHelper = StatusBarConfig.with(this);
        }
        return statusBarHelper;
    }

    /**
     * The dismiss listener resets loadingShown however the dialog closes, so a later showLoading
     * can show the same dialog again.
     */
    public final BaseDialogFragment getLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new AppLoadingDialog()
                    .setOnDismissListener(dialog -> loadingShown = false);
        }
        return loadingDialog;
    }

    public final void showLoading() {
        // The flag stops a second show of the same dialog fragment while it is already up.
        if (!loadingShown) {
            getLoadingDialog().show(this);
            loadingShown = true;
        }
    }

    public final void hideLoading() {
        // loadingShown stays true until the dismiss listener fires after this call.
        if (loadingShown) {
            getLoadingDialog().dismiss();
        }
    }

    /**
     * Read by the update-event listener registered in onCreate.
     */
    public boolean resumed = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Records the running page's simple class name, such as "MainActivity", in LastKeyHolder
        // as soon as the context is attached.
        LastKeyHolder.value = getClass().getSimpleName();
    }

    @Override
    public void finish() {
        super.finish();
        // The keyboard is hidden after super.finish, and any throw is swallowed so finishing
        // cannot fail on it.
        try {
            KeyboardUtils.hideSoftInput(this);
        } catch (Throwable e) {

        }
    }

    /**
     * Forces a text scale of 1.0 whatever the system font size is: when fontScale differs,
     * resources are rebuilt from a configuration context with fontScale 1.0 and scaledDensity is
     * reset to density. For example, density 3.0 at a system scale of 1.3 gives scaledDensity 3.0
     * instead of 3.9. A scale of exactly 1.0 returns the parent resources unchanged.
     */
    @Override
    public final Resources getResources() {
        Resources resources = super.getResources();    //从父方法获取resources
        Configuration configuration = resources.getConfiguration();    //resources获取configuration
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            resources = createConfigurationContext(configuration).getResources();
            displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
        }
        return resources;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here applies the 1.0 font scale again before the framework handles
        // the change.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selfActivity = this;
        Window window = getWindow();
        // A non-null view binding wins over getLayoutId; if the binding is null and the id is 0,
        // no content view is set and contentView stays null.
        if (getViewBinding() != null) {
            contentView = getViewBinding().getRoot();
            setContentView(contentView);
        } else if (getLayoutId() != 0) {
            contentView = LayoutInflater.from(this).inflate(getLayoutId(), null);
            setContentView(contentView);
        }
        if (getIntent() != null) {
            // fromCreate is true here and false from onNewIntent, so handleIntent can tell a first
            // launch from a re-delivered intent.
            handleIntent(getIntent(), true);
        }
        //全屏页面
        if (isFullscreenPage()) {
            // The three status bar paths exclude each other: fullscreen pages hide the bar, a mode
            // of 1 or 2 gives a transparent bar, and otherwise the default colored bar is applied
            // unless shouldApplyStatusBar returns false.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.getDecorView().setSystemUiVisibility(View
                    .SYSTEM_UI_FLAG_FULLSCREEN);
            // This second call replaces the flags set just above, leaving layout-fullscreen plus
            // fullscreen.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_FULLSCREEN);
            //登录页 无特定处理
            if (!(((Object) this) instanceof LoginSelectionActivity) && Build.VERSION.SDK_INT >= 28) {
                // Full-screen pages also draw into the display cutout.
                window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        } else if (getStatusBarMode() > 0) {
            // fitsSystemWindows keeps the content from being drawn under the transparent status
            // bar.
            if (contentView != null)
                contentView.setFitsSystemWindows(true);
            if (getStatusBarMode() == 1) {
                // Mode 1 passes isNeedDark false and mode 2 passes true; any other positive mode
                // gets fitsSystemWindows but no bar styling.
                applyStatusBar(R.color.transparent, false);
            } else if (getStatusBarMode() == 2) {
                applyStatusBar(R.color.transparent, true);
            }
        } else if (shouldApplyStatusBar()) {
            applyDefaultStatusBar();
        }
        // initData runs after the content view, intent handling and status bar are set up, so
        // subclasses can find their views and read injected fields.
        initData(savedInstanceState);
        // The observer is registered with this activity as owner; an update event that arrives
        // while the page is paused is dropped here.
        EventBus.instance.observe(this, "tag_app_need_update", new EventListener() {
            @Override
            public final void onEvent(Object event) {
                AppUpdateBean updateBean = (AppUpdateBean) event;
                if (resumed) {
                    AppUpdateBeanKt.showAppUpdateDialogIfNeed(updateBean, BaseActivity.this, false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Going through the getter creates a helper if none existed, only for it to be destroyed.
        if (getStatusBarHelper() != null) {
            getStatusBarHelper().destroy();
        }
        // peekDecorView does not create a decor view, so a page that never built one skips the
        // view cleanup.
        if (getWindow() != null && getWindow().peekDecorView() != null) {
            View rootView = getWindow().peekDecorView().getRootView();
            try {
                // Failures while releasing or detaching views are swallowed so destruction still
                // completes.
                ViewUtils.releaseViews(rootView);
                if (rootView instanceof ViewGroup) {
                    ((ViewGroup) rootView).removeAllViews();
                }
            } catch (Throwable th) {
                // ignore
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // setIntent makes later getIntent calls return the new intent.
            setIntent(intent);
            handleIntent(getIntent(), false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the update listener from showing its dialog once the page leaves the foreground.
        resumed = false;
    }

    @Override
    public void onRestart() {
        // Puts this page back in LastKeyHolder when it returns from the stopped state, since
        // another page may have overwritten the value.
        LastKeyHolder.value = getClass().getSimpleName();
        super.onRestart();
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (IllegalArgumentException e) {
            // 父类抛出异常时手动标记已调用，避免后续SuperNotCalledException
            try {
                Field mCalled = Activity.class.getDeclaredField("mCalled");
                mCalled.setAccessible(true);
                mCalled.setBoolean(this, true);
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (NoSuchFieldException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        // Set even when super.onResume threw, so the page counts as resumed either way.
        resumed = true;
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * Enables the shared helper, sets the bar color from a color resource and the style with 0.2f
     * and the dark flag, and apply() commits the settings.
     */
    public final void applyStatusBar(int colorRes, boolean isNeedDark) {
        StatusBarConfig helper = getStatusBarHelper();
        helper.params.enabled = true;
        helper.statusBarColor(colorRes);
        helper.statusBarStyle(0.2f, isNeedDark);
        helper.apply();
    }

    /**
     * Only ClipImageActivity is fullscreen unless a subclass overrides this.
     */
    public boolean isFullscreenPage() {
        //对于几个不显示状态栏图标的页面在此过滤
        return ((Object) this) instanceof ClipImageActivity;
    }

    /**
     * 状态栏模式：0 默认，1、2 透明背景
     */
    public int getStatusBarMode() {
        return 0;
    }

    public boolean shouldApplyStatusBar() {
        // MainActivity gets no default status bar styling from onCreate.
        return !(((Object) this) instanceof MainActivity);
    }

    /**
     * default theme with primary color
     */
    public void applyDefaultStatusBar() {
        StatusBarConfig helper = getStatusBarHelper();
        helper.params.enabled = true;
        helper.statusBarColor(R.color.colorPrimaryDark);
        helper.statusBarStyle(0.2f, true);
        helper.apply();
    }

    public boolean isMainPage() {
        return ((Object) this) instanceof MainActivity;
    }

    /*=============Arouter==============*/
    public void handleIntent(Intent intent, boolean fromCreate) {
        // Injection runs only for MainActivity; other pages leave intent handling to their
        // overrides.
        if (isMainPage()) {
            try {
                ARouter.getInstance().inject(this);
            } catch (InitException e) {
                // When ARouter is not yet initialized, inject throws InitException; ARouter is
                // then initialized with the application and injection is tried once more, and a
                // second failure propagates.
                ARouter.init(getApplication());
                ARouter.getInstance().inject(this);
            }
        }
    }

    /**
     * The default of null makes onCreate fall back to getLayoutId.
     */
    public ViewBinding getViewBinding() {
        return null;
    }
}
