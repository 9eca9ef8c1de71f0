/*
 * Copies the launching intent's extras into RoomActivity fields for ARouter's autowiring. inject
 * runs once per call: it looks up the serialization service, checks the target type, then reads
 * each key in turn. String extras overwrite a field only when the key exists and the value is
 * non-null. Some primitives use the field's current value as the fallback, while others are
 * guarded by containsKey. game_square_info is the only extra that goes through the serialization
 * service.
 */
package club.dratenia.mgvoice.m_room.room

import android.os.Parcelable
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomActivity$$ARouter$$Autowired` : ISyringe {

    /**
     * Set anew by every inject call; when the lookup yields null, the game_square_info block
     * further down is skipped.
     */
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        // Fetched before any extras are read, because the game_square_info parsing below needs it.
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?

        val activity = `object` as? RoomActivity
            ?: throw IllegalStateException("The target that needs to be injected must be RoomActivity, please check your code!")

        // Pattern for string extras: a missing key, or a key mapped to null, leaves roomId at its
        // previous value.
        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("room_id")) {
            var param = activity.intent.extras!!.getString("room_id")
            if (param != null) {
                activity.roomId = param
            }
        }

        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("from")) {
            var param = activity.intent.extras!!.getString("from")
            if (param != null) {
                activity.from = param
            }
        }

        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("giftFrom")) {
            var param = activity.intent.extras!!.getString("giftFrom")
            if (param != null) {
                activity.giftFrom = param
            }
        }

        if (activity.intent !=null &&
            activity.intent.extras != null) {
            // There is no containsKey guard: the fallback is the current push value, so with push
            // true and no "back" extra it stays true. A value stored under another type also
            // yields that fallback.
            activity.push = activity.intent.extras!!.getBoolean("back", activity.push)
        }

        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("share_uid")) {
            var param = activity.intent.extras!!.getString("share_uid")
            if (param != null) {
                activity.shareUId = param
            }
        }

        if (activity.intent !=null &&
            activity.intent.extras != null) {
            // Same fallback pattern as push: with no "position" extra, position keeps whatever
            // value it already had.
            activity.position = activity.intent.extras!!.getInt("position", activity.position)
        }

        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("log_tag_name")) {
            var param = activity.intent.extras!!.getString("log_tag_name")
            if (param != null) {
                activity.logTagName = param
            }
        }

        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("distribute_level")) {
            var param = activity.intent.extras!!.getString("distribute_level")
            if (param != null) {
                activity.distributeLevel = param
            }
        }

        // Without a serialization service, game_square_info is ignored even when present.
        if (null != serializationService) {
            // decoding value with type or its super.
            var value: String? = null

            if (activity.intent != null && activity.intent.extras != null) {
                // getString gives null for an absent key, so the next check covers both a missing
                // and an empty extra.
                value = activity.intent.extras!!.getString("game_square_info")
            }

            if (null != value && value.isNotEmpty()) {
                var tempT: Parcelable? = null
                // The wrapper's captured type tells the service to decode the string as a
                // Parcelable or one of its subtypes.
                tempT = serializationService!!.parseObject(
                    value,
                    GameSquareInfoTypeWrapper().type
                )

                // A null parse result keeps the earlier gameSquareInfoParcelable.
                if (null != tempT) {
                    activity.gameSquareInfoParcelable = tempT
                }
            }
        }

        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("game_square_guide_to_create_game")) {
            // Unlike push, this read is guarded by containsKey but has no default argument, so a
            // present key whose value is not a boolean sets false rather than keeping the old
            // field.
            activity.isGuideToCreateGame = activity.intent.extras!!
                    .getBoolean("game_square_guide_to_create_game")
        }

        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("key_room_lock_token")) {
            var param = activity.intent.extras!!.getString("key_room_lock_token")
            if (param != null) {
                activity.roomLockToken = param
            }
        }

        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("key_guide_jump_to_room_settings")) {
            activity.guideJumpToRoomSettings = activity.intent.extras!!
                    .getBoolean("key_guide_jump_to_room_settings")
        }

        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("key_start_room_setting_item")) {
            // A present key with a non-int value sets 0 here, since getInt's implicit default is
            // 0.
            activity.startRoomSettingsActivity = activity.intent.extras!!
                    .getInt("key_start_room_setting_item")
        }

        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("name")) {
            var param = activity.intent.extras!!.getString("name")
            if (param != null) {
                activity.userName = param
            }
        }

        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("has_interest_user")) {
            // As with the guide flag, a mistyped value present under this key becomes false.
            activity.hasInterestedUser = activity.intent.extras!!.getBoolean("has_interest_user")
        }

        if (activity.intent !=null &&
            activity.intent.extras != null) {
            // The current selectedGiftId is the fallback, so a missing key keeps it. A value
            // stored as an Int rather than a Long also keeps it, because Bundle returns the
            // default on a type mismatch.
            activity.selectedGiftId = activity.intent.extras!!
                    .getLong("gift_id", activity.selectedGiftId)
        }

        if (activity.intent !=null &&
            activity.intent.extras != null) {
            // A missing key_is_room_internal keeps the field's current value instead of forcing
            // false.
            activity.isFromRoomInternal = activity.intent.extras!!
                    .getBoolean("key_is_room_internal", activity.isFromRoomInternal)
        }

        if (activity.intent !=null &&
            activity.intent.extras != null) {
            // A missing red_packet_bag_id keeps the current bag id.
            activity.redPacketBagIDFromTopBanner = activity.intent.extras!!
                    .getInt("red_packet_bag_id", activity.redPacketBagIDFromTopBanner)
        }

        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("is_open_lucky_draw")) {
            // This extra is read as an int flag, not a boolean; a present but mistyped value
            // yields 0.
            activity.isOpenLuckyDraw = activity.intent.extras!!.getInt("is_open_lucky_draw")
        }

        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("game_type")) {
            var param = activity.intent.extras!!.getString("game_type")
            if (param != null) {
                activity.gameType = param
            }
        }

        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("is_open_game")) {
            // A present but non-boolean value yields false.
            activity.isOpenGame = activity.intent.extras!!.getBoolean("is_open_game")
        }

        if (activity.intent !=null &&
            activity.intent.extras != null &&
            activity.intent.extras!!.containsKey("game_id")) {
            // A present but non-int game_id yields 0 rather than keeping the previous id.
            activity.gameId = activity.intent.extras!!.getInt("game_id")
        }

    }
}
