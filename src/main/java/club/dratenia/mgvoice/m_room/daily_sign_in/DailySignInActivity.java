/*
 * Shows a daily sign-in screen, opened through the route path below: initViews sets up a
 * transparent status bar, a four-column grid of seven placeholder award steps and click handlers
 * for the back, sign-in and Q&A views, then starts loading the sign-in data in a lifecycle
 * coroutine. createBinding stores the inflated binding in a field that initViews and onDestroy
 * both read, and every view access checks that field for null first. onDestroy stops the timers of
 * the two countdown views before the base class tears down.
 */
package club.dratenia.mgvoice.m_room.daily_sign_in;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseBindingActivity;

import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.DailySignInAward;
import club.dratenia.mgvoice.core.model.DailySignInBean;
import club.dratenia.mgvoice.m_room.databinding.ActivityDailySignInBinding;
import club.dratenia.mgvoice.m_room.widget.CountdownTimeView;

import kotlin.collections.CollectionsKt;

import com.alibaba.android.arouter.facade.annotation.Route;

import chat.dialog.DailySignClickListener;
import app.room.signin.LoadSignInDataCoroutineKt;
import app.room.ui2.MultiClickListener;
import app.room.ui2.ViewClickHandler;
import app.room.signin.SignInSpanSizeLookup;

import java.util.List;

import qsbk.app.chat.common.support.recyclerview.GridLayoutManagerWrapper;

import statusbar.StatusBarConfig;

/**
 * ARouter resolves this path string to the activity, so callers navigate by path rather than by
 * class reference.
 */
@Route(path = "/room/daily_sign_in/main")
public final class DailySignInActivity extends BaseBindingActivity {

    /**
     * Created in initViews with the placeholder list and stays null until then.
     */
    public SignInStepAdapter stepAdapter;
    public static final int DEFAULT_STEP_INDEX = 0;
    public DailySignInBean signInBean;
    /**
     * Assigned in createBinding; while it is null, each step below that needs a view is skipped
     * rather than failing.
     */
    public ActivityDailySignInBinding binding;

    public final void loadSignInData() {
        // launchWhenCreated starts the suspend call only once the lifecycle has reached at least
        // CREATED, and the lifecycle scope cancels it when the activity is destroyed; the activity
        // is passed in so the loader can reach its fields and views.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenCreated((scope, continuation) -> LoadSignInDataCoroutineKt.loadSignInDataCoroutine(this, continuation));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_daily_sign_in;
    }

    @Override
    public final ViewBinding createBinding() {
        final ActivityDailySignInBinding inflate = ActivityDailySignInBinding.inflate(getLayoutInflater());
        // Kept in a field so initViews and onDestroy can reach the views after the base class has
        // used the returned binding.
        this.binding = inflate;
        return inflate;
    }

    @Override
    public final void initViews() {
        View rootView = this.rootView;
        if (rootView != null) {
            // Lets the content be padded clear of the system bars, which matters because the
            // status bar is made transparent just below.
            rootView.setFitsSystemWindows(true);
        }

        StatusBarConfig statusBarStyle = this.getStatusBarStyle();
        statusBarStyle.statusBarColor(R.color.transparent);
        statusBarStyle.statusBarStyle(0.0F, false);
        // The color and style are set on the config object first and then applied together in this
        // call.
        statusBarStyle.apply();

        ActivityDailySignInBinding binding = this.binding;
        if (binding != null) {
            View ivBack = binding.ivBack;
            if (ivBack != null) {
                ivBack.setOnClickListener(new DailySignClickListener(this, 1));
            }
        }

        // Four spans per row; the span-size lookup set below decides how many spans each step
        // occupies.
        GridLayoutManager layoutManager = new GridLayoutManagerWrapper(this, 4);
        ActivityDailySignInBinding binding1 = this.binding;
        if (binding1 != null) {
            RecyclerView rvSignIn = binding1.rvSignIn;
            if (rvSignIn != null) {
                rvSignIn.setLayoutManager(layoutManager);
            }
        }
        // Seven empty award steps as placeholders
        List initList = CollectionsKt.mutableListOf(new DailySignInAward[]{new DailySignInAward(), new DailySignInAward(), new DailySignInAward(), new DailySignInAward(), new DailySignInAward(), new DailySignInAward(), new DailySignInAward()});
        // Starting from seven empty awards gives the grid its full set of step slots before any
        // data has loaded.
        stepAdapter = new SignInStepAdapter(R.layout.item_sign_in_step, initList);
        ActivityDailySignInBinding binding2 = this.binding;
        if (binding2 != null) {
            RecyclerView rvSignIn = binding2.rvSignIn;
            if (rvSignIn != null) {
                rvSignIn.setAdapter(stepAdapter);
            }
        }

        layoutManager.setSpanSizeLookup(new SignInSpanSizeLookup());
        ActivityDailySignInBinding binding3 = this.binding;
        if (binding3 != null) {
            TextView tvSignIn = binding3.tvSignIn;
            if (tvSignIn != null) {
                // Sets the label's selected state, which state-dependent resources in its layout
                // can react to.
                tvSignIn.setSelected(true);
            }
        }
        ActivityDailySignInBinding binding4 = this.binding;
        if (binding4 != null) {
            View tvSignIn = binding4.tvSignIn;
            if (tvSignIn != null) {
                tvSignIn.setOnClickListener(new ViewClickHandler(this, 1));
            }
        }

        ActivityDailySignInBinding binding5 = this.binding;
        if (binding5 != null) {
            View llQa = binding5.llQa;
            if (llQa != null) {
                llQa.setOnClickListener(new MultiClickListener(this, 2));
            }
        }
        // Called last, after the adapter and listeners are in place, so the loaded data has views
        // to fill.
        this.loadSignInData();
    }

    @Override
    public final boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public final boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public final void onDestroy() {
        ActivityDailySignInBinding binding = this.binding;
        if (binding != null) {
            CountdownTimeView tvRechargeCountdown = binding.tvRechargeCountdown;
            if (tvRechargeCountdown != null) {
                CountDownTimer timer = tvRechargeCountdown.getCountdownTimer();
                if (timer != null) {
                    // Cancelling stops further ticks once the screen is gone; the reference is
                    // then cleared so the view no longer holds the timer.
                    timer.cancel();
                }
                tvRechargeCountdown.setCountdownTimer(null);
            }
        }

        ActivityDailySignInBinding binding1 = this.binding;
        if (binding1 != null) {
            CountdownTimeView tvLuckyPackageCountdown = binding1.tvLuckyPackageCountdown;
            if (tvLuckyPackageCountdown != null) {
                CountDownTimer timer = tvLuckyPackageCountdown.getCountdownTimer();
                if (timer != null) {
                    timer.cancel();
                }
                tvLuckyPackageCountdown.setCountdownTimer(null);
            }
        }

        // The base teardown runs only after both timers have been stopped.
        super.onDestroy();
    }

}
