/*
 * Screen for changing the account password, built on the toolbar base activity. getViewBinding
 * stores the binding in viewBinding, and initViews2 reads that field to set the title, texts and
 * hints, attach text watchers to the old and new password fields, and attach click listeners to
 * the problem text, done and forgot-password views. The binding must therefore exist before
 * initViews2 runs; each step re-reads the field and silently skips itself when the binding or its
 * view is null. The screen closes when a child started with request code 1 returns success.
 */
package club.dratenia.mgvoice.m_login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_login.databinding.ActivityChangePasswordBinding;
import club.dratenia.mgvoice.m_login.widget.PasswordView;

import app.common.ActivityConfig;
import app.common.BaseToolbarActivity;
import app.common.IntentHandler;
import app.chat.helper.ClickDispatcher;
import app.common.resource.ResourceHelper;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/login/change_psw")
public final class ChangePasswordActivity extends BaseToolbarActivity implements ActivityConfig, IntentHandler {
    public static final int DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 0;
    }
    /**
     * These flags are not read or written in this class itself; they are public, so the watchers
     * and listeners that receive this activity can reach them.
     */
    public boolean hasNewPassword;
    public boolean hasOldPassword;
    public boolean isPasswordTipsVisible;
    public boolean isTipsVisible;
    /**
     * Kotlin lazy runs the provider on the first access to the value and caches the result for
     * later accesses.
     */
    public final kotlin.Lazy initLazy = kotlin.LazyKt.lazy(new ChangePasswordUserProvider(this));

    public ActivityChangePasswordBinding viewBinding;

    @Override
    public final int getLayoutId2() {
        return R.layout.activity_change_password;
    }

    @Override
    public final ViewBinding getViewBinding() {
        // Keeping the binding in the field is what lets initViews2 reach the views; the caller
        // gets the same instance that is stored.
        ActivityChangePasswordBinding inflate = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        this.viewBinding = inflate;
        return inflate;
    }

    @Override
    public final void initViews2() {
        setTitleRes(R.string.account_change_psw);
        ActivityChangePasswordBinding viewBinding = this.viewBinding;
        if (viewBinding != null) {
            final View problemTextId = viewBinding.problemTextId;
            if (problemTextId != null) {
                problemTextId.setOnClickListener(new RoomPkInviteOrGreetClickListener(this, 0));
            }
        }
        ActivityChangePasswordBinding viewBinding2 = this.viewBinding;
        TextView viewDone = viewBinding2 != null ? viewBinding2.done : null;
        if (viewDone != null) {
            viewDone.setText(ResourceHelper.getString2(R.string.done));
        }
        ActivityChangePasswordBinding viewBinding3 = this.viewBinding;
        PasswordView viewOld = viewBinding3 != null ? viewBinding3.passwordViewOld : null;
        if (viewOld != null) {
            viewOld.setTextWatcher(new OldPasswordWatcher(this));
        }
        ActivityChangePasswordBinding viewBinding4 = this.viewBinding;
        PasswordView viewNew = viewBinding4 != null ? viewBinding4.passwordViewNew : null;
        if (viewNew != null) {
            viewNew.setTextWatcher(new NewPasswordWatcher(this));
        }
        ActivityChangePasswordBinding viewBinding5 = this.viewBinding;
        // Only the old-password field takes focus and shows the keyboard on open, while the
        // new-password field does not, so input starts at the old password.
        if (null != (viewOld = viewBinding5 != null ? viewBinding5.passwordViewOld : null)) {
            viewOld.setAutoFocusShowIme(true);
        }
        ActivityChangePasswordBinding viewBinding6 = this.viewBinding;
        if (null != (viewNew = viewBinding6 != null ? viewBinding6.passwordViewNew : null)) {
            viewNew.setAutoFocusShowIme(false);
        }
        ActivityChangePasswordBinding viewBinding7 = this.viewBinding;
        if (null != (viewOld = viewBinding7 != null ? viewBinding7.passwordViewOld : null)) {
            viewOld.setHint(ResourceHelper.getString2(R.string.hint_old_psw));
        }
        ActivityChangePasswordBinding viewBinding8 = this.viewBinding;
        if (null != (viewNew = viewBinding8 != null ? viewBinding8.passwordViewNew : null)) {
            viewNew.setHint(ResourceHelper.getString2(R.string.hint_new_psw));
        }
        ActivityChangePasswordBinding viewBinding9 = this.viewBinding;
        View viewDoneA = viewBinding9 != null ? viewBinding9.done : null;
        if (viewDoneA != null) {
            viewDoneA.setOnClickListener(new ChangePasswordSubmitClickListener(this));
        }
        ActivityChangePasswordBinding viewBinding10 = this.viewBinding;
        TextView textView = viewBinding10 != null ? viewBinding10.passwordTips : null;
        if (textView != null) {
            // The tip resource is formatted with "6" and "24" as its two arguments, passed as
            // strings rather than numbers.
            textView.setText(
                    ChangePasswordActivity.this.getResources().getString(R.string.m_login_set_password_tip, "6", "24"));
        }
        ActivityChangePasswordBinding viewBinding11 = this.viewBinding;
        View viewForgot = viewBinding11 != null ? viewBinding11.forgotPsw : null;
        if (viewForgot != null) {
            viewForgot.setOnClickListener(new ClickDispatcher(this, 1));
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Close once the screen started with request code 1 reports success.
        if (i == 1 && i2 == -1) {
            // -1 is Activity.RESULT_OK. FindPasswordActivity.start launches with request code 1
            // and sets RESULT_OK after a successful reset, so if that screen was started from
            // here, a completed reset closes this one too.
            finish();
        }
    }
}
