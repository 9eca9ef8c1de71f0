/*
 * Copies the "from" intent extra into FamilyRankActivity.from, after looking up the
 * SerializationService and requiring the target to be a FamilyRankActivity.
 */
package club.dratenia.mgvoice.family.rank;

import android.content.Intent;
import android.os.BaseBundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public final class FamilyRankActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    // A wrong or null target fails fast with IllegalStateException.
    FamilyRankActivity substitute = target instanceof FamilyRankActivity ? (FamilyRankActivity) target : null;
    if (substitute == null) {
      throw new IllegalStateException("The target that needs to be injected must be FamilyRankActivity, please check your code!");
    }
    Intent intent = substitute.getIntent();
    if (intent != null) {
      BaseBundle extras = intent.getExtras();
      if (extras != null && extras.containsKey("from")) {
        String from = extras.getString("from");
        // A missing or null extra leaves the field at the "unknown" default set by the activity.
        if (from != null) {
          substitute.from = from;
        }
      }
    }
  }
}
