/*
 * Copies the "loginInterceptor" boolean extra from a LoginSelectionActivity's launch intent into
 * its mIsLoginInterceptor field when the router injects it. The field's current value serves as
 * the default, so a missing intent, missing extras or a missing key leave it unchanged.
 */
package club.dratenia.mgvoice.m_login;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public final class LoginSelectionActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        // Any other target type, null included, ends in an IllegalStateException before the intent
        // is read.
        LoginSelectionActivity loginSelectionActivity = obj instanceof LoginSelectionActivity ? (LoginSelectionActivity) obj : null;
        if (loginSelectionActivity == null) {
            throw new IllegalStateException("The target that needs to be injected must be LoginSelectionActivity, please check your code!");
        }
        Intent intent = loginSelectionActivity.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                loginSelectionActivity.mIsLoginInterceptor = extras.getBoolean("loginInterceptor", loginSelectionActivity.mIsLoginInterceptor);
            }
        }
    }
}
