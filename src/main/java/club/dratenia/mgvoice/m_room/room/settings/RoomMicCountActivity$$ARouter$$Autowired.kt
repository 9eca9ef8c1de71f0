/*
 * Copies the "room" parcelable extra from a RoomMicCountActivity's launch intent into its room
 * field when ARouter injects that activity. The router's SerializationService is fetched first,
 * and then the target is cast. A target of any other type raises IllegalStateException.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.content.Intent
import club.dratenia.mgvoice.core.model.FullRoomBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Auto generate by router-annotation. Do not modify the code!
 */
class `RoomMicCountActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? RoomMicCountActivity
    substitute?.let {
      substitute.let {
        (it.getIntent() as Intent?)?.let {
          return@let it.getParcelableExtra<FullRoomBean>("room")
        }
      }.let {
        // A missing intent or extra leaves room at its prior value instead of overwriting it with
        // null.
        if (null != it) {
          substitute.room = it
        }
      }
      return
    }
    throw IllegalStateException("The target that needs to be injected must be RoomMicCountActivity, please check your code!")
  }
}
