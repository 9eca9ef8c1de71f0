/*
 * Performs ARouter Autowired injection for CountryCodeSelectActivity by copying the launching
 * Intent's "from" extra into the activity's field. inject first resolves the serialization
 * service, then rejects any other target type with IllegalStateException. It assigns the field
 * only when the extra exists and yields a non-null string.
 */
package club.dratenia.mgvoice.m_login;

import android.content.Intent;
import android.os.BaseBundle;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public final class CountryCodeSelectActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        CountryCodeSelectActivity substitute;
        if (target instanceof CountryCodeSelectActivity) {
            substitute = (CountryCodeSelectActivity) target;
        } else {
            substitute = null;
        }
        if (substitute == null) {
            throw new IllegalStateException("The target that needs to be injected must be CountryCodeSelectActivity, please check your code!");
        }
        Intent intent = substitute.getIntent();
        if (intent != null) {
            BaseBundle extras = intent.getExtras();
            // A missing key, a null value, or a non-string value (for which getString returns
            // null) leaves the field at its declared default.
            if (extras != null && extras.containsKey("from")) {
                String from = extras.getString("from");
                if (from != null) {
                    substitute.from = from;
                }
            }
        }
    }
}
