/*
 * Copies two launch values from the Intent into a ShareToMyFriendActivity's fields, leaving a
 * field's current value in place when its value is absent.
 */
package club.dratenia.mgvoice.m_room.room.share

import club.dratenia.mgvoice.core.model.RoomShareInfoBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShareToMyFriendActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? ShareToMyFriendActivity
            ?: throw IllegalStateException(
                "The target that needs to be injected must be ShareToMyFriendActivity, please check your code!"
            )
        substitute.apply {
            // roomId is overwritten only when the extras contain "room_id" and its value is
            // non-null, so a missing key or a null value keeps the default empty string.
            roomId =
                substitute.intent?.extras?.takeIf { it.containsKey("room_id") }?.getString("room_id")
                    ?: roomId

            roomShareInfoBean =
                substitute.intent?.getParcelableExtra<RoomShareInfoBean>("data") ?: roomShareInfoBean
        }
    }
}
