/*
 * Asks for the password of a registered phone number. initViews2 reads the nation code, telephone
 * and short code from the launch intent, closes the screen if either of the first two is empty,
 * and prepares a PhoneLoginRequest with a null third argument. Typing is watched by
 * PhoneLoginTextWatcher, and updateSubmitState gates the done button on input length; done, forgot
 * and the problem link each get their own listener. A cancelled result from a started screen
 * brings back the tips container.
 */
package club.dratenia.mgvoice.m_login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_login.model.PhoneLoginRequest;
import club.dratenia.mgvoice.m_login.widget.PasswordView;
import club.dratenia.mgvoice.m_login.widget.TipsCntainerView;
import upload.MimeMaps;
import app.common.ActivityConfig;
import app.common.BaseToolbarActivity;
import app.common.IntentHandler;
import app.log.LogFormat;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class PhoneLoginActivity extends BaseToolbarActivity implements ActivityConfig, IntentHandler {
    public static final int ZERO_CODE = 0;
    public PasswordView passwordView;
    public TipsCntainerView tipsContainer;
    public TextView passwordTipsText;
    public TextView phoneNumberText;
    public String nationCode;
    public String shortForCode;
    public String telephone;
    /**
     * Built once in initViews2 from the intent values; it stays null when the screen finishes
     * early.
     */
    public PhoneLoginRequest loginRequest;
    public View doneButton;
    public View forgotButton;
    /**
     * Makes sure the "inputPassword" step is reported only once per activity instance.
     */
    public boolean passwordHintShown = false;

    @Override
    public final int getLayoutId2() {
        return R.layout.m_login_phone_login_activity;
    }

    @Override
    public final void onActivityResult(int i10, int i11, Intent intent) {
        super.onActivityResult(i10, i11, intent);
        // Result code 0 is RESULT_CANCELED; only then is the tips container asked to show.
        if (i11 == 0) {
            this.tipsContainer.requestShow();
        }
    }

    @Override
    public final void onResume() {
        // Reports the screen to Firebase Analytics and a page-show event on every resume, so
        // returning from another screen counts again.
        super.onResume();
        FirebaseAnalytics.getInstance(getApplicationContext()).setCurrentScreen(this, "loginInputPasswordPage", "LoginSelectionActivity");
        SalamStatManager instance = SalamStatManager.getInstance();
        Map<String, Object> map = new HashMap<>();
        map.put("torririx_pageName_var", "loginInputPasswordPage");
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        instance.statEvent("torririx_pageShow", map);
    }

    @Override
    public final void initViews2() {
        setTitleRes(R.string.login);
        Intent intent = getIntent();
        this.nationCode = intent.getStringExtra("nation_code");
        this.telephone = intent.getStringExtra("tel");
        this.shortForCode = intent.getStringExtra("short_for");
        // Both values are required; finish returns before any view is bound, so fields like
        // passwordView stay null.
        if (TextUtils.isEmpty(this.nationCode) || TextUtils.isEmpty(this.telephone)) {
            finish();
            return;
        }
        this.loginRequest = new PhoneLoginRequest(this.nationCode, this.telephone, null);
        this.passwordView = (PasswordView) findViewById(R.id.passwordView);
        this.passwordTipsText = (TextView) findViewById(R.id.passwordTips);
        this.phoneNumberText = (TextView) findViewById(R.id.full_phone_number);
        findViewById(R.id.problem_text_id).setOnClickListener(new PhoneFeedbackClickListener(this));
        this.doneButton = findViewById(R.id.done);
        this.forgotButton = findViewById(R.id.forgot);
        this.forgotButton.setVisibility(View.VISIBLE);
        this.tipsContainer = (TipsCntainerView) findViewById(R.id.tips_container_id);
        String strFormatPhoneNumber = LoginValidator.formatPhoneNumber(this.nationCode);
        String str2 = LogFormat.format(strFormatPhoneNumber, this.telephone);
        String string = getString(R.string.m_login_registered_phone_tips);
        this.phoneNumberText.setVisibility(View.VISIBLE);
        this.passwordTipsText.setText(string);
        this.phoneNumberText.setText(str2);
        this.passwordView.setTextWatcher(new PhoneLoginTextWatcher(this));
        this.doneButton.setOnClickListener(new PhoneLoginClickListener(this));
        this.forgotButton.setOnClickListener(new PasswordFieldClickListener(this, 0));
    }

    /**
     * Reports the first non-empty input once, then enables done only at six or more characters:
     * length 5 gives disabled, 6 gives enabled, and deleting back below six disables it again.
     */
    public static void updateSubmitState(PhoneLoginActivity phoneLoginActivity) {
        int length = phoneLoginActivity.passwordView.getText().length();
        if (length >= 1 && !phoneLoginActivity.passwordHintShown) {
            phoneLoginActivity.passwordHintShown = true;
            HashMap hashMapCreateMap = MimeMaps.hashMapOf("torririx_pageName_var", "loginInputPasswordPage", "torririx_operateType_var", "inputPassword");
            SalamStatManager.getInstance().statEvent("torririx_loginRegisterStep", hashMapCreateMap);
        }
        if (length < 6) {
            phoneLoginActivity.doneButton.setEnabled(false);
        } else {
            phoneLoginActivity.doneButton.setEnabled(true);
        }
    }
}
