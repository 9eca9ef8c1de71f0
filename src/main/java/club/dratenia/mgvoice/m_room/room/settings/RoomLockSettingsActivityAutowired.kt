/*
 * Copies the "room" parcelable extra of RoomLockSettingsActivity's intent into its room field.
 * inject first looks up a SerializationService, then requires the target to be that activity and
 * throws IllegalStateException otherwise. When the intent or the extra is missing, the field keeps
 * its current value.
 */
package club.dratenia.mgvoice.m_room.room.settings

import club.dratenia.mgvoice.core.model.FullRoomBean
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomLockSettingsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetActivity = target as? RoomLockSettingsActivity
        if (targetActivity == null) {
            throw IllegalStateException("The target that needs to be injected must be RoomLockSettingsActivity, please check your code!")
        }
        val intent = targetActivity.intent
        if (intent != null) {
            // The field is set only for a non-null extra.
            intent.getParcelableExtra<FullRoomBean>("room")?.let {
                targetActivity.room = it
            }
        }
    }
}
