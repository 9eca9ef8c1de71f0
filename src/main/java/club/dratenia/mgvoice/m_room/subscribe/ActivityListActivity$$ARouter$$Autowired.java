/*
 * ARouter injection for ActivityListActivity. inject fetches the SerializationService, rejects any
 * other target type with IllegalStateException, then copies the "from" intent extra into the
 * activity's field. The field is overwritten only when the intent, its extras, the key and a
 * non-null string are all present; otherwise it keeps its declared default.
 */
package club.dratenia.mgvoice.m_room.subscribe;

import android.content.Intent;
import android.os.BaseBundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ActivityListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    ActivityListActivity substitute;
    if (target instanceof ActivityListActivity) {
      substitute = (ActivityListActivity) target;
    } else {
      substitute = null;
    }
    if (substitute == null) {
      throw new IllegalStateException("The target that needs to be injected must be ActivityListActivity, please check your code!");
    }
    Intent intent = substitute.getIntent();
    if (intent != null) {
      BaseBundle extras = intent.getExtras();
      if (extras != null && extras.containsKey("from")) {
        String from = extras.getString("from");
        // getString yields null for a null or non-string value, which also leaves the default in
        // place.
        if (from != null) {
          substitute.from = from;
        }
      }
    }
  }
}
