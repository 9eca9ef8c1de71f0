/*
 * Copies the "family_id" intent extra into FamilyRoomActivity.familyId. inject first looks up the
 * SerializationService and requires the target to be a FamilyRoomActivity. It then reads the
 * activity's intent extras and sets the field only when that extra exists and holds a non-null
 * string.
 */
package club.dratenia.mgvoice.family.home.room;

import android.content.Intent;
import android.os.BaseBundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public final class FamilyRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    // Any other object, including null, ends in the IllegalStateException below.
    FamilyRoomActivity substitute = target instanceof FamilyRoomActivity ? (FamilyRoomActivity) target : null;
    if (substitute == null) {
      throw new IllegalStateException("The target that needs to be injected must be FamilyRoomActivity, please check your code!");
    }
    Intent intent = substitute.getIntent();
    if (intent != null) {
      BaseBundle extras = intent.getExtras();
      if (extras != null && extras.containsKey("family_id")) {
        String familyId = extras.getString("family_id");
        if (familyId != null) {
          substitute.familyId = familyId;
        }
      }
    }
  }
}
