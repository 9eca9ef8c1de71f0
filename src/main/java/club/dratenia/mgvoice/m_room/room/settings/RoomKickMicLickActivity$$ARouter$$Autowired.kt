/*
 * Sets a RoomKickMicLickActivity's roomId from the "room_id" string extra when ARouter injects it,
 * leaving the field unchanged when the key is absent or its value is null; any other target type
 * throws IllegalStateException.
 */
package club.dratenia.mgvoice.m_room.room.settings

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomKickMicLickActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: RoomKickMicLickActivity? = target as? RoomKickMicLickActivity
    if (substitute == null) {
      throw IllegalStateException("The target that needs to be injected must be RoomKickMicLickActivity, please check your code!")
    }

    substitute.apply {
      if (intent?.extras?.containsKey("room_id") == true) {
        val recovery = intent?.extras?.getString("room_id") ?: return@apply
        roomId = recovery
      }
    }
  }
}
