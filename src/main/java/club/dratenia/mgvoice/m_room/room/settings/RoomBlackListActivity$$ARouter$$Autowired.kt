/*
 * Its inject method fetches SerializationService, requires a RoomBlackListActivity target, then
 * copies the room extra from the activity's intent into its room field.
 */
package club.dratenia.mgvoice.m_room.room.settings

import club.dratenia.mgvoice.core.model.FullRoomBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomBlackListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: RoomBlackListActivity? = target as? RoomBlackListActivity
    // A target of any other type, or null, throws instead of being skipped.
    if (substitute == null) {
      throw IllegalStateException("The target that needs to be injected must be RoomBlackListActivity, please check your code!")
    }

    substitute.apply {
      val restore = intent?.getParcelableExtra<FullRoomBean?>("room")
      // A missing intent or extra leaves room as it was.
      if (restore != null) {
        room = restore
      }
    }
  }
}
