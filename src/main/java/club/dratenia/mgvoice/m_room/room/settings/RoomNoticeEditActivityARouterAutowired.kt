/*
 * Fills RoomNoticeEditActivity's @Autowired room field from its launching intent. inject rejects
 * any other target type with IllegalStateException.
 */
package club.dratenia.mgvoice.m_room.room.settings

import club.dratenia.mgvoice.core.model.FullRoomBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomNoticeEditActivity$$ARouter$$Autowired` : ISyringe {

    /**
     * ARouter SerializationService.
     */
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? RoomNoticeEditActivity ?:
        throw IllegalStateException("The target that needs to be injected must be RoomNoticeEditActivity, please check your code!")
        substitute.run {
            // Yields null when either the intent or the extra is missing.
            val rawValue = this.intent?.getParcelableExtra<FullRoomBean>("room")
            // Assigns only a non-null value, so a missing extra leaves room unchanged.
            rawValue?.run {
                substitute.room = this
            }
        }
    }

}
