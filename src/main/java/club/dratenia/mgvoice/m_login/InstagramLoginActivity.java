/*
 * Activity that only supplies the activity_ins_login_web layout to its base; initViews2 sets
 * nothing up, and onDestroy just defers to the base.
 */
package club.dratenia.mgvoice.m_login;

import android.annotation.SuppressLint;

import club.dratenia.mgvoice.R;

import app.common.ActivityConfig;
import app.common.IntentHandler;

public final class InstagramLoginActivity extends app.common.BaseActivity implements ActivityConfig, IntentHandler {

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int getLayoutId2() {
        return R.layout.activity_ins_login_web;
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void initViews2() { }


}
