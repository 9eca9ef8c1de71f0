/*
 * Base activity for the app's screens. It fixes the font scale at 1 and records the running class
 * name in LastKeyHolder on attach and on restart. onCreate sets the content from getViewBinding or
 * getLayoutId2, handles the intent, styles the status bar by mode, and calls initViews2. It then
 * listens for the update event, which acts only while resumed is true. The activity also owns one
 * lazily built loading dialog, whose dismiss listener resets loadingDialog and loadingShown.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog;
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.MainActivity;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ClipImageActivity;
import club.dratenia.mgvoice.core.model.AppUpdateBean;
import club.dratenia.mgvoice.core.model.AppUpdateBeanKt;

import com.alibaba.android.arouter.exception.InitException;

import java.lang.reflect.Field;

import com.blankj.utilcode.util.KeyboardUtils;
import app.stat.LastKeyHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import ui.ViewUtils;
import eventbus.EventBus;
import eventbus.EventListener;
import statusbar.StatusBarConfig;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * True between onResume and onPause; the update-event listener shows its dialog only while
     * this is true.
     */
    public boolean resumed = false;
    public View contentView;
    /**
     * Stops showLoading from showing twice; only the dismiss listener sets it back to false, and
     * dismissLoading does not.
     */
    public boolean loadingShown;
    /**
     * Built on first use by getStatusBar and kept for the life of the activity.
     */
    private StatusBarConfig statusBar;
    /**
     * Set to null when the dialog is dismissed, so the next getLoadingDialog builds a new one.
     */
    public BaseDialogFragment loadingDialog;
    public BaseActivity self;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // onRestart writes the same value, so it names whichever activity last attached or came
        // back.
        LastKeyHolder.value = getClass().getSimpleName();
    }

    @Override
    public void finish() {
        super.finish();
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public final Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // When the font scale is not 1, the shared configuration is changed to 1 and resources
        // from a context built on it are returned, so text ignores the user's font size. Example:
        // with scale 1.3 and density 3.0, scaledDensity becomes 3.0 * 1 = 3.0.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            resources = createConfigurationContext(configuration).getResources();
            displayMetrics.scaledDensity =
                    displayMetrics.density * configuration.fontScale;
        }
        return resources;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // getResources is called only for its side effect of resetting the font scale; its result
        // is discarded.
        if (configuration.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(configuration);
    }

    /**
     * @return 状态栏模式
     */
    public int getStatusBarMode() {
        // 0 keeps the default handling. Modes 1 and 2 both give a transparent status bar and
        // differ only in the boolean passed to statusBarStyle (see onCreate).
        return 0;
    }

    /**
     * When getViewBinding returns null, this id is inflated. If it is 0, no content view is set
     * and contentView stays null.
     */
    public abstract int getLayoutId2();

    public abstract void initViews2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A failure in super.onCreate is logged under the class name and then rethrown, so
        // creation still aborts.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "onCreate failed", e);
            throw e;
        }
        self = this;
        getWindow();
        // A non-null binding takes precedence over getLayoutId2.
        if (getViewBinding() != null) {
            contentView = getViewBinding().getRoot();
            setContentView(contentView);
        } else if (getLayoutId2() != 0) {
            LayoutInflater inflater = LayoutInflater.from(this);
            contentView = inflater.inflate(getLayoutId2(), null);
            setContentView(contentView);
        }
        if (getIntent() != null) {
            // isCreate is true here and false when the intent arrives through onNewIntent.
            handleIntent(getIntent(), true);
        }
        // ClipImageActivity skips all status bar setup.
        if (!isImagePickerActivity()) {
            // Any positive mode makes the content fit system windows. Only modes 1 and 2 also
            // configure the bar; mode 1 passes false to statusBarStyle and mode 2 passes true.
            if (getStatusBarMode() > 0) {
                View view = contentView;
                if (view != null) {
                    view.setFitsSystemWindows(true);
                }
                if (getStatusBarMode() == 1) {
                    StatusBarConfig config = getStatusBar();
                    config.params.enabled = true;
                    config.statusBarColor(android.R.color.transparent);
                    config.statusBarStyle(0.2f, false);
                    config.apply();
                } else if (getStatusBarMode() == 2) {
                    StatusBarConfig config = getStatusBar();
                    config.params.enabled = true;
                    config.statusBarColor(android.R.color.transparent);
                    config.statusBarStyle(0.2f, true);
                    config.apply();
                }
            } else if (needsDefaultStatusBar()) {
                applyDefaultStatusBar();
            }
        }
        // Runs after the content view exists and the status bar is styled, so subclasses can look
        // up views.
        initViews2();     //初始化必须调用的
        // data is cast to AppUpdateBean, and any other payload throws ClassCastException. Events
        // that arrive while the activity is not resumed are dropped.
        EventBus.instance.observe(this, "tag_app_need_update", new EventListener() {
            @Override
            public final void onEvent(Object data) {
                AppUpdateBean bean = (AppUpdateBean) data;
                if (resumed) {
                    AppUpdateBeanKt
                            .showAppUpdateDialogIfNeed(bean, BaseActivity.this, false);
                }
            }
        });
    }

    @Override
    public void onRestart() {
        LastKeyHolder.value = getClass().getSimpleName();
        super.onRestart();
    }

    @Override
    public void onResume() {
        // If super.onResume throws IllegalArgumentException, Activity's private mCalled field is
        // set to true by reflection and the exception is only printed. Either way, resumed ends up
        // true.
        try {
            super.onResume();
        } catch (IllegalArgumentException e) {
            try {
                Field field = Activity.class.getDeclaredField("mCalled");
                field.setAccessible(true);
                field.setBoolean(this, true);
            } catch (IllegalAccessException illegalAccessException) {
                illegalAccessException.printStackTrace();
            } catch (NoSuchFieldException noSuchFieldException) {
                noSuchFieldException.printStackTrace();
            }
            e.printStackTrace();
        }
        resumed = true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // setIntent runs first so that getIntent, and handleIntent, see the new intent.
            setIntent(intent);
            handleIntent(getIntent(), false);
        }
    }

    /**
     * Only MainActivity is injected by ARouter. If ARouter is not yet initialised (InitException),
     * it is initialised with the application and injection is retried once.
     */
    public void handleIntent(Intent intent, boolean isCreate) {
        if (isMainActivity()) {
            try {
                ARouter.getInstance().getClass();
                ARouter.getInstance().inject(this);
            } catch (InitException e) {
                ARouter.init(getApplication());
                ARouter.getInstance().getClass();
                ARouter.getInstance().inject(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getStatusBar() != null) {
            getStatusBar().destroy();
        }
        // peekDecorView does not create a decor view that does not exist. Any Throwable while
        // releasing or removing views is swallowed so destroy completes.
        if (getWindow() != null && getWindow().peekDecorView() != null) {
            View rootView = getWindow().peekDecorView().getRootView();
            try {
                ViewUtils.releaseViews(rootView);
                if (rootView instanceof ViewGroup) {
                    ((ViewGroup) rootView).removeAllViews();
                }
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared after super.onPause, which stops the update listener from showing dialogs.
        resumed = false;
    }

    /**
     * 子类可以覆盖此方法, 返回 null 维持类默认方式
     */
    public ViewBinding getViewBinding() {
        return null;
    }

    /**
     * The default bar uses colorPrimaryDark with the same 0.2f style as mode 2.
     */
    public void applyDefaultStatusBar() {
        StatusBarConfig config = getStatusBar();
        config.params.enabled = true;
        config.statusBarColor(R.color.colorPrimaryDark);
        config.statusBarStyle(0.2f, true);
        config.apply();
    }

    public final StatusBarConfig getStatusBar() {
        if (statusBar == null) {
            statusBar = StatusBarConfig.with(this);
        }
        return statusBar;
    }

    /**
     * Both checks go by instanceof, and subclasses can override them.
     */
    public boolean needsDefaultStatusBar() {
        return !(this instanceof MainActivity);
    }

    public boolean isImagePickerActivity() {
        return this instanceof ClipImageActivity;
    }

    public boolean isMainActivity() {
        return this instanceof MainActivity;
    }

    /**
     * Builds a non-cancelable AppLoadingDialog (is_cancelable false) and stores what
     * setOnDismissListener returns. The listener is a DialogDismissListener that clears this
     * activity's loading state.
     */
    public final BaseDialogFragment getLoadingDialog() {
        if (loadingDialog == null) {
            AppLoadingDialog dialog = new AppLoadingDialog();
            Bundle args = new Bundle();
            args.putBoolean("is_cancelable", false);
            dialog.setArguments(args);
            loadingDialog = dialog.setOnDismissListener(new DialogDismissListener(this));
        }
        return loadingDialog;
    }

    /**
     * A second call while the dialog is up does nothing.
     */
    public final void showLoading() {
        if (!loadingShown) {
            getLoadingDialog().show(this);
            loadingShown = true;
        }
    }

    /**
     * loadingShown stays true here until the dismiss callback resets it.
     */
    public final void dismissLoading() {
        if (loadingShown) {
            getLoadingDialog().dismiss();
        }
    }

}
