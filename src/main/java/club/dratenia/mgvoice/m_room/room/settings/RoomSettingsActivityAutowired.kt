/*
 * Copies the room_id and key_start_room_setting_item intent extras into a RoomSettingsActivity's
 * fields when ARouter injects it. Any other target gets an IllegalStateException, and absent
 * extras leave the fields at their defaults.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.content.Intent
import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * 房间设置界面参数自动注入类
 */
class `RoomSettingsActivity$$ARouter$$Autowired`(): ISyringe{
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(
            SerializationService::class.java) as SerializationService?
        val substitute: RoomSettingsActivity? = target as? RoomSettingsActivity
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be RoomSettingsActivity, please check your code!")
        } else {
            val intent: Intent? = substitute.intent
            if (intent != null) {
                val extras: BaseBundle? = intent.extras
                // A room_id extra stored as null is skipped, so the field keeps its previous
                // value.
                if (extras != null && extras.containsKey("room_id")) {
                    val field: String? = extras.getString("room_id")
                    if (field != null) {
                        substitute.roomId = field
                    }
                }
            }

            val intent1: Intent? = substitute.intent
            if (intent1 != null) {
                val extras: BaseBundle? = intent1.extras
                // The field is overwritten only when the key exists. getInt returns 0 if the
                // stored value isn't an int, and buildItems treats 0 as no start item.
                if (extras != null && extras.containsKey("key_start_room_setting_item")) {
                    substitute.startRoomSettingItem = extras.getInt("key_start_room_setting_item")
                }
            }
        }
    }
}
