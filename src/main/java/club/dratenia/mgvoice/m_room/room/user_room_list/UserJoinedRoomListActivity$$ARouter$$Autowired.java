/*
 * Fills UserJoinedRoomListActivity's userId from the launching Intent's extras. inject first looks
 * up a serialization service through ARouter, then throws IllegalStateException for any target
 * that is not that activity. It copies the "userId" string only when the intent, its extras, the
 * key and a non-null value all exist, so a missing extra leaves the field as it was.
 */
package club.dratenia.mgvoice.m_room.room.user_room_list;

import android.content.Intent;
import android.os.BaseBundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public final class UserJoinedRoomListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    UserJoinedRoomListActivity substitute = target instanceof UserJoinedRoomListActivity ? (UserJoinedRoomListActivity) target : null;
    if (substitute == null) {
      throw new IllegalStateException("The target that needs to be injected must be UserJoinedRoomListActivity, please check your code!");
    }
    Intent intent = substitute.getIntent();
    if (null != intent) {
      BaseBundle extras = intent.getExtras();
      // Both the containsKey test and the null check below keep an absent or null value from
      // overwriting a userId already set.
      if (null != extras && extras.containsKey("userId")) {
        String userId = extras.getString("userId");
        if (userId != null) {
          substitute.userId = userId;
        }
      }
    }
  }
}
