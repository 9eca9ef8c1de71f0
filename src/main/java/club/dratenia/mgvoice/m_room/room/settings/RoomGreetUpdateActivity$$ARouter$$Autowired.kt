/*
 * Fills a RoomGreetUpdateActivity's room, id and greet fields from its launch intent when ARouter
 * injects it. Each field is written only when its extra is present; a null room parcel or null
 * greet string leaves that field as it was.
 */
package club.dratenia.mgvoice.m_room.room.settings

import club.dratenia.mgvoice.core.model.FullRoomBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomGreetUpdateActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: RoomGreetUpdateActivity? = target as? RoomGreetUpdateActivity
    if (substitute == null) {
      throw IllegalStateException("The target that needs to be injected must be RoomGreetUpdateActivity, please check your code!")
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
      if (intent?.extras?.containsKey("id") == true) {
        // A present "id" key whose value is not a long reads as 0 through Bundle.getLong's
        // default.
        id = intent?.extras?.getLong("id") ?: 0.toLong()
      }
    }

    substitute.apply {
      if (intent?.extras?.containsKey("greet") == true) {
        val recovery = intent?.extras?.getString("greet") ?: return@apply
        greet = recovery
      }
    }
  }
}
