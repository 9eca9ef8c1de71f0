/*
 * Copies the Parcelable "room" extra from a RoomTagSelectActivity's launch intent into its room
 * field. inject throws IllegalStateException for any other target. It leaves room unchanged when
 * the intent or the extra is missing, so initViews2 then sees null and finishes.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.content.Intent
import club.dratenia.mgvoice.core.model.FullRoomBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomTagSelectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
        val substitute = `object` as? RoomTagSelectActivity
            ?: error("The target that needs to be injected must be RoomTagSelectActivity, please check your code!")
        val intent: Intent? = substitute.intent
        if (intent != null) {
            val room = intent.getParcelableExtra<FullRoomBean>("room")
            if (room != null) {
                substitute.room = room
            }
        }
    }
}
