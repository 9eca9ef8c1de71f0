/*
 * Fills RulesActivity's title and rule fields from its launch Intent's extras when ARouter injects
 * into it. A field is set only if the extras contain its key with a non-null string. Otherwise the
 * field keeps its current value. A target of any other type throws IllegalStateException.
 */
package club.dratenia.mgvoice.core;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public final class RulesActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        RulesActivity substitute = target instanceof RulesActivity ? (RulesActivity) target : null;
        if (substitute == null) {
            throw new IllegalStateException("The target that needs to be injected must be RulesActivity, please check your code!");
        }
        Bundle mBundle;
        Intent mIntent;
        String mParameter;
        // The Intent and extras are read again for each key. If either is null, that field is
        // skipped without error.
        mIntent = substitute.getIntent();
        if (null != mIntent) {
            mBundle = mIntent.getExtras();
            if (null != mBundle && mBundle.containsKey("title")) {
                mParameter = mBundle.getString("title");
                if (null != mParameter) {
                    substitute.title = mParameter;
                }
            }
        }
        // Handled on its own like title, so rule can be present without title and the other way
        // round.
        mIntent = substitute.getIntent();
        if (null != mIntent) {
            mBundle = mIntent.getExtras();
            if (null != mBundle && mBundle.containsKey("rule")) {
                mParameter = mBundle.getString("rule");
                if (null != mParameter) {
                    substitute.rule = mParameter;
                }
            }
        }
    }
}
