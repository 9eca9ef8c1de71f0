/*
 * When ARouter injects GameWebActivity, copies the "url" and "back" intent extras into it. Any
 * other target, null included, is rejected with IllegalStateException.
 */
package club.dratenia.mgvoice.web;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

@SuppressWarnings("ALL")
public final class GameWebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        GameWebActivity substitute = target instanceof GameWebActivity ? (GameWebActivity) target : null;
        if (substitute == null) {
            throw new IllegalStateException("The target that needs to be injected must be GameWebActivity, please check your code!");
        }
        Intent intent = substitute.getIntent();
        if (intent != null) {
            BaseBundle bundle = intent.getExtras();
            // url is overwritten only when the key exists and holds a non-null string. Otherwise
            // the field keeps its current value, which for a fresh activity is null and makes
            // initViews2 finish.
            if (bundle != null && bundle.containsKey("url")) {
                String s = bundle.getString("url");
                if (s != null) {
                    substitute.url = s;
                }
            }
        }

        Intent backIntent = substitute.getIntent();
        if (backIntent != null) {
            Bundle extras = backIntent.getExtras();
            if (extras != null) {
                // The current needBackHome value, false by default, is the fallback, so a missing
                // "back" key leaves it unchanged.
                substitute.needBackHome = extras.getBoolean("back", substitute.needBackHome);
            }
        }
    }
}
