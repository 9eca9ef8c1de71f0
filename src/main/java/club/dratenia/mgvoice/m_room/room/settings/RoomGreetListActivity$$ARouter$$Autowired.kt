/*
 * Copies launch extras into a RoomGreetListActivity's autowired fields when ARouter injects it:
 * the parcelable "room" bean and the "update" flag. A field keeps its earlier value when its extra
 * is absent, or for "room" when the parcel is null.
 */
package club.dratenia.mgvoice.m_room.room.settings

import club.dratenia.mgvoice.core.model.FullRoomBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomGreetListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: RoomGreetListActivity? = target as? RoomGreetListActivity
    // Any other target type, including null, stops injection here instead of being skipped.
    if (substitute == null) {
      throw IllegalStateException("The target that needs to be injected must be RoomGreetListActivity, please check your code!")
    }

    substitute.apply {
      if (intent != null) {
        val restore = intent.getParcelableExtra<FullRoomBean?>("room")
        if (restore != null) {
          room = restore
        }
      }
    }

    substitute.apply {
      if (intent?.extras?.containsKey("update") == true) {
        update = intent?.extras?.getBoolean("update") ?: false
      }
    }
  }
}
