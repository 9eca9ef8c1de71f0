/*
 * Base DialogFragment that assembles a dialog from subclass hooks. The content view comes from
 * getViewBinding, or else getLayoutId. Size, gravity, dim, animation and touch pass-through come
 * from overridable getters applied in onStart through initParams. The lifecycle runs in order:
 * onCreate sets the style and hands arguments to handleAragments, onCreateView builds or reuses
 * mRootView, onViewCreated runs initViews then setCancelable then afterInitViews, and
 * onActivityCreated calls bindView. The show overloads fall back to a state-loss commit when
 * showNow fails, and after a state restore a DialogListener from the parent fragment or activity
 * is handed to onRebuildDialogListener.
 */
package club.dratenia.lib_ui.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import app.window.NotchCompat;

import club.dratenia.mgvoice.R;

import java.lang.reflect.Field;

import app.image.DpConverter;
import com.blankj.utilcode.util.ScreenUtils;

import qsbk.app.chat.common.support.fragment.DialogFragmentWrapper;

/**
 * 对话框基类 Fragment 控制对话框的生命周期
 */
@SuppressWarnings("unused")
public abstract class BaseDialogFragment extends DialogFragmentWrapper{
    public static final String TAG = "BaseDialogFragment";

    /**
     * 用我们自定义的dialog用来控制只弹出一个对话框使用
     */
    private final String mDialogDefaultTag=this.getClass().getSimpleName()+this.hashCode();

    /**
     * Set through setOnDismissListener, called from onDismiss before the superclass handles it,
     * and cleared in onDestroy.
     */
    private OnDismissListener mOnDismissListener;

    /**
     * 上下文
     */
    protected Context mContext;

    /**
     * 创建的rootView
     */
    protected View mRootView;

    /**
     * 属于的Activity
     */
    protected Activity mActivity;

    /**
     * Holds the same object as mActivity, typed as FragmentActivity; both are filled in onAttach.
     */
    protected FragmentActivity mFragmentActivity;

    //Setters

    public BaseDialogFragment setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;

        // Returning this lets the setter be chained with a show call.
        return this;
    }

    //Lifecycle

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // mContext is cleared again in onDismiss and onDestroy, so it is null once the dialog has
        // been dismissed.
        mContext = context;
        mActivity = getActivity();
        mFragmentActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the dialog title; a theme id of 0 from getThemeId lets
        // DialogFragment use its default theme.
        setStyle(STYLE_NO_TITLE, getThemeId());

        final Bundle arguments = getArguments();
        if (arguments != null) {
            // Only called when arguments exist, so handleAragments never receives null.
            handleAragments(arguments);
        } else if (isLogLifecycle()) {
            logw(getClass().getSimpleName() + " arguments is null!");
        }

        if (isLogLifecycle()) {
            logi(getClass().getSimpleName()+"\uFF1AonCreate()");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (isLogLifecycle()) {
            logi(getClass().getSimpleName() + ":onCreateView");
        }

        //construct ViewBinding if user use ViewBinding
        ViewBinding binding = getViewBinding(inflater, container);
        // getViewBinding is called on every pass, but its root is used only while mRootView is
        // still empty; later passes reuse the first view.
        if (mRootView == null) {
            if (binding != null) {
                mRootView = binding.getRoot();
            } else {
                //not use ViewBinding and return R.layout.id them constrauct view
                if (getLayoutId() != 0) {
                    // attachToRoot is false because the fragment returns the view and the
                    // framework attaches it; a layout id of 0 with no binding leaves mRootView
                    // null and the dialog without content.
                    mRootView = inflater.inflate(getLayoutId(), container, false);
                } else if (isLogLifecycle()) {
                    logw(getClass().getSimpleName() + " Fragment onCreateView getLayoutResId() < 0 and not use ViewBinding");
                }
            }
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }

        if (isLogLifecycle()) {
            logi(getClass().getSimpleName()+"\uFF1AonCreateView()");
        }

        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (isLogLifecycle()) {
            logi(getClass().getSimpleName()+"\uFF1AonDestroyView()");
        }
    }

    @Override
    public void onDestroy() {
        // Both references are dropped here so a destroyed fragment holds neither the context nor
        // the caller's listener.
        mContext=null;
        mOnDismissListener=null;
        if (isLogLifecycle()) {
            logi(getClass().getSimpleName()+"\uFF1AonDestroy()");
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The context is cleared before the listener runs, so code reached from that listener sees
        // mContext as null.
        mContext = null;
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
        if (isLogLifecycle()) {
            logi(getClass().getSimpleName()+"\uFF1AonDismiss()");
        }
        super.onDismiss(dialog);
    }

    @Override
    @SuppressLint({"RestrictedApi", "ObsoleteSdkInt"})
    public void onStart() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // initParams runs on every onStart before super.onStart, so window size, gravity,
                // dim and animation are applied each time the dialog becomes visible.
                initParams(dialog.getWindow());
                if (isFullScreen()) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
                    // The fullscreen bits are ORed into the existing system UI flags so earlier
                    // visibility settings survive.
                    window.getDecorView().setSystemUiVisibility(systemUiVisibility
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
                    NotchCompat.applyCutout(window);
                }
            }
            if (isDispatchTouchEventToActivity()) {
                // Key events go to the host activity, and its result decides whether the dialog
                // consumes the key; with no activity the key falls back to the dialog.
                dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                    if (getActivity() != null) {
                        return getActivity().dispatchKeyEvent(keyEvent);
                    }
                    return false;
                });
            }
        }

        if (isLogLifecycle()) {
            logi(getClass().getSimpleName()+"\uFF1AonStart()");
        }

        // Any error thrown while the superclass shows the dialog is swallowed, so onStart never
        // fails from here.
        try {
            super.onStart();
        } catch (Throwable ex) {
            //ignore
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // This runs after initViews, so a subclass can decide cancelability from state set in
        // onCreate or initViews.
        setCancelable(isCanOutCancelable());
        if (isDispatchTouchEventToActivity()) {
            // Touches on the root view are replayed to the host activity, and the activity's
            // return value decides whether the dialog view consumes them.
            view.setOnTouchListener((view1, motionEvent) -> {
                if (getActivity() != null) {
                  return getActivity().dispatchTouchEvent(motionEvent);
                }
                return false;
            });
        }

        if (isLogLifecycle()) {
            logi(getClass().getSimpleName()+"\uFF1AonViewCreated()");
        }

        afterInitViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (mRootView != null) {
            // bindView only runs when a root view was built, so a dialog without a layout or
            // binding never reaches it.
            bindView(mRootView);
        }

        if (isLogLifecycle()) {
            logi(getClass().getSimpleName()+"\uFF1AonActivityCreated()");
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Called with a null bundle on first creation, in which case only logging happens.
        rebuildListener(savedInstanceState);
    }

    /**
     * 设置布局
     * @return get DialogFragment show layout index
     */
    public abstract @LayoutRes int getLayoutId();

    /**
     * is user ViewBinding in DialogFragment if with getViewBinding() will return not null
     * @param inflater  LayoutInflater inflater
     * @param container ViewGroup container
     * @return          ViewBinding
     */
    public ViewBinding getViewBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // Returning null makes onCreateView fall back to inflating getLayoutId.
        return null;
    }

    /**
     * 设置主题 样式
     * @return  return the theme id  default is 0
     */
    public @StyleRes int getThemeId() {
        return 0;
    }

    /**
     * 初始化布局
     * @param rootView rootView
     */
    public abstract void initViews(View rootView);

    public void bindView(View rootView) {}

    /**
     * 处理arguments
     * @param arguments arguments
     */
    public void handleAragments(Bundle arguments) {
      /* handle arguments by self */
    }

    public @FloatRange(from = 0.0, to = 1.0) float getDimAmount() {
        // 0.5 darkens the screen behind by half; subclasses such as the loading dialog return 0 to
        // skip dimming.
        return 0.5f;
    }

    //Tools

    /**
     * didmiss dialog
     */
    @Override
    public void dismiss() {
        final FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            // State-loss dismissal avoids failing after the activity saved its state; with no
            // fragment manager the call only logs.
            super.dismissAllowingStateLoss();
        }

        if (isLogLifecycle()) {
            logi(getClass().getSimpleName()+"：dismiss()");
        }
    }

    /**
     * use this show it will check fragment is isAdded or detached
     * @param manager FragmentManager
     * @param tag tag
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // showNow commits at once; if it throws IllegalStateException, a manual transaction
            // shows the fragment when it is already added, or adds it under the tag otherwise.
            super.showNow(manager, tag);
        } catch (IllegalStateException e) {
            final FragmentTransaction transaction = manager.beginTransaction();
            if (isAdded()) {
                transaction.show(this);
            } else {
                transaction.add(this, tag);
            }

            try {
                // Commit failures are swallowed, so a show attempt in a bad state silently does
                // nothing.
                transaction.commitAllowingStateLoss();
            } catch (Throwable ex) {
                //ignore
            }
        }
    }

    /**
     * only show the one dialog just show one idx
     * @param activity  create dialog used activity
     * @param tag       use always tag packageName().ClassName()
     */
    public void showOnce(FragmentActivity activity, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final FragmentManager manager = activity.getSupportFragmentManager();
        // The tag must belong to a BaseDialogFragment, otherwise the cast throws.
        final BaseDialogFragment fragment = (BaseDialogFragment) manager.findFragmentByTag(tag);
        // A fragment that is found but detached or hidden counts as not shown, so show runs again
        // under the same tag.
        final boolean isShow = fragment != null && fragment.isAdded() && !fragment.isDetached() && fragment.isVisible();
        if (isShow) {
            if (isLogLifecycle()) {
                logi("BaseDialogFragment show, fragment not null, just return!");
            }
        } else {
            show(manager, tag);
        }
    }

    public void show(final FragmentActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final FragmentManager manager = activity.getSupportFragmentManager();
        // The default tag joins the class name with this instance's hash code, so this lookup
        // finds only this same instance shown earlier through this method; it is dismissed and
        // then shown again.
        final BaseDialogFragment fragment = (BaseDialogFragment) manager.findFragmentByTag(mDialogDefaultTag);
        if (fragment != null) {
            if (isLogLifecycle()) {
                logi("BaseDialogFragment show, fragment not null, dismiss!");
            }
            fragment.dismiss();
        }
        show(manager, mDialogDefaultTag);
    }

    public void show(final FragmentActivity activity, String tag) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final FragmentManager manager = activity.getSupportFragmentManager();
        final BaseDialogFragment fragment = (BaseDialogFragment) manager.findFragmentByTag(tag);
        // Any fragment already under the caller's tag is dismissed first, so repeated calls
        // replace the dialog rather than stacking copies.
        if (fragment != null) {
            if (isLogLifecycle()) {
                logi("BaseDialogFragment show, fragment not null, dismiss!");
            }
            fragment.dismiss();
        }
        show(manager, tag);
    }

    /**
     * 获取动画样式
     * @return 返回0表示默认动画效果
     */
    public int getAnimStyle() {
        return 0;
    }

    /**
     * 设置dailog大小，因为正常屏幕总有一半的空隙
     *
     * @return too big的时候可以设置margin值，eg:20 就是距离屏幕左边右边各20dp
     */
    public int getMargin() {
        return 0;
    }

    /**
     * 获取控制Dialog 宽
     *
     * @return 0就是用默认的宽,-2代表wrap_content,-1代表，match_parent
     */
    public int getWidthLayout() {
        return 0;
    }

    /**
     * 获取控制dailog的高
     *
     * @return 0代表默认的高，-2代表wrap_content,-1.match_parent
     */
    public int getHeightLayout() {
        return 0;
    }

    /**
     * 设置dailog显示在屏幕的位置
     *
     * @return 默认显示的是中间{@link Gravity#CENTER}
     */
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 设置是否点击外围时，可以点击下一级
     *
     * @return 返回false代表不能，true代表可以点击一下级
     */
    public boolean clickInTo() {
        // When true, initParams makes the window not focusable, which lets touches reach the
        // window below.
        return false;
    }

    /**
     * 是否可以点击屏幕其他地方可以取消dialog
     *
     * @return true代表可以取消，false 相反
     */
    public boolean isCanOutCancelable() {
        return true;
    }

    /**
     * 是否全屏显示
     * @return 是否全屏
     */
    public boolean isFullScreen() {
        return false;
    }

    //Log

    /**
     * 是否输出发生过程生命周期的log 默认关闭
     *
     * @return false关闭log,true 打开
     */
    public boolean isLogLifecycle() {
        return false;
    }

    public String logTag() {
        return TAG;
    }

    /**
     * logi and logw are empty, so lifecycle messages go nowhere unless a subclass overrides them
     * as well as isLogLifecycle.
     */
    public void logi(String msg) {}

    public void logw(String msg) {}

    /**
     * 获得dailog的宽度
     *
     * @return dailog的宽度
     */
    public int initWidth() {
        int margin = getMargin();
        final int width = getWidthLayout();
        if (width == 0) {
            // With margin 20 and a density giving 60 px for 20 dp, a 1080 px wide screen gives a
            // width of 1080 - 120 = 960.
            return ScreenUtils.getScreenWidth() - 2 * DpConverter.dp2px(margin);
        } else if (width == -2) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (width == -1) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            // Any other value is taken as the size and reduced by the raw margin: 600 with margin
            // 20 gives 580.
            return width - margin;
        }
    }

    /**
     * 获得dailog的高度
     *
     * @return dailog的高度
     */
    public int initHeight() {
        final int margin = getMargin();
        final int height = getHeightLayout();
        if (height == 0) {
            // Same rule as initWidth applied to screen height: 0 fills the height minus a dp
            // margin at the top and the bottom.
            return ScreenUtils.getScreenHeight() - 2 * DpConverter.dp2px(margin);
        } else if (height == -2) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        } else if (height == -1) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            return height - margin;
        }
    }

    /**
     * 设置参数
     *
     * @param window dialog.getWindow();
     */
    public void initParams(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();//设置背景色的暗淡程度
        params.gravity = getGravity();

        //动画显示
        int animStyle = getAnimStyle();
        if (animStyle == 0) {
            // The default animations apply only for BOTTOM or END gravity; other gravities keep
            // whatever animation the window already has.
            if (getGravity() == Gravity.BOTTOM) {
                params.windowAnimations = R.style.Common_DefaultEnterExitAnimation;
            } else if (getGravity() == Gravity.END) {
                params.windowAnimations = R.style.Common_DefaultEndEnterExitAnimation;
            }
        } else {
            params.windowAnimations = animStyle;
        }

        if (clickInTo()) {//设置第一触摸事件可以往下传
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int flag = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // Assigning rather than ORing replaces every earlier flag in params with
            // FLAG_NOT_FOCUSABLE; the fullscreen flag from onStart is added after this and
            // survives.
            params.flags = flag;
        }

        params.width = initWidth();
        params.height = initHeight();
        // The transparent background is set in every case so only the content view is visible, not
        // the theme's frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Nothing changed in params takes effect until the attributes are written back to the
        // window.
        window.setAttributes(params);
    }

    private void rebuildListener(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if (isLogLifecycle()) {
                logw(getClass().getSimpleName() + " rebuildListener onCreate savedInstanceState is null");
            }
        } else {
            if (isLogLifecycle()) {
                logw(getClass().getSimpleName() + " rebuildListener onCreate savedInstanceState is not null!!!");
            }
            // A listener is searched for only after a restore, and only when needRebuildListener
            // allows it, which it does by default.
            if (needRebuildListener()) {
                DialogListener listener = getDialogListener(BaseDialogFragment.DialogListener.class);
                if (listener != null) {
                    onRebuildDialogListener(listener);
                }
            }
        }
    }

    private DialogListener getDialogListener(Class<DialogListener> cls) {
        // Only the direct parent fragment is checked, or the activity when there is no parent; if
        // it does not implement DialogListener itself, its fields are scanned instead.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (cls.isAssignableFrom(parentFragment.getClass())) {
                return (DialogListener) parentFragment;
            } else {
                return getDialogListener(parentFragment);
            }
        } else {
            FragmentActivity activity = getActivity();
            if (cls.isAssignableFrom(activity.getClass())) {
                return (DialogListener) activity;
            } else {
                return getDialogListener(activity);
            }
        }
    }

    public boolean needRebuildListener() {
        return true;
    }

    private DialogListener getDialogListener(Object obj) {
        try {
            Class<?> cls = obj.getClass();
            // Only fields declared on the object's own class are scanned, not inherited ones, and
            // the first one holding a DialogListener wins.
            for (Field field : cls.getDeclaredFields()) {
                boolean isExtendable = field.isAccessible();
                if (!isExtendable) {
                    field.setAccessible(true);
                }
                Object childObj = field.get(obj);
                if (childObj instanceof DialogListener) {
                    // The original accessibility is restored for the field that is returned.
                    field.setAccessible(isExtendable);
                    return (DialogListener) childObj;
                }
            }
        } catch (IllegalAccessException e) {
            // An access failure ends the scan and yields null, so no listener is rebuilt.
            e.printStackTrace();
        }
        return null;
    }

    public boolean isDispatchTouchEventToActivity() {
        return false;
    }

    public void afterInitViews() {
      // do after init view
    }

    //Callbacks

    /**
     * 在 {@link #onViewStateRestored(Bundle)} 中且状态不为空时调用，
     * 用于重新绑定从父 Fragment 或 Activity 中找到的回调对象。
     */
    public void onRebuildDialogListener(DialogListener dialogListener) {}

    /**
     * A marker with no methods: a host implements it, or holds a field of this type, so a restored
     * dialog can find its callback again.
     */
    public interface DialogListener {
      /* callback */
    }


    /**
     * Callback passed to setOnDismissListener and called with the dialog interface when the dialog
     * is dismissed.
     */
    public interface OnDismissListener {
        void onDismiss(DialogInterface dialog);
    }
}
