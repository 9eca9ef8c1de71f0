/*
 * Backs the room chat list with one multi-type adapter in which each kind of room message is bound
 * by its own item provider. At construction it fills a ProviderDelegate with providers. It
 * installs RoomMessageTypeDelegate to choose each message's view type. It then copies every
 * registered provider key into that type delegate together with the provider's layout. It also
 * points every provider at the adapter's own message list. Each holder the adapter creates is a
 * RoomMessageViewHolder, which passes exposure events on to an optional listener.
 */
package club.dratenia.mgvoice.m_room.room.websocket

import android.view.View
import app.room.adapter.RoomMemberCallback
import app.room.message.ChatImageProvider
import app.room.message.ChatMessageItem
import app.room.message.ClientFollowMessageProvider
import app.room.message.CrystalAwardItemProvider
import app.room.message.FollowGuideItem
import app.room.message.GameMessageItem
import app.room.message.LuckyWheelResultItem
import app.room.message.MicUpGuideItem
import app.room.message.NewRedPacketProvider
import app.room.message.PlaceholderMessageProvider
import app.room.message.RebateProvider
import app.room.message.RoomAtProvider
import app.room.message.RoomCommonMessageItemProvider
import app.room.message.RoomRedPacketResultItemProvider
import app.room.message.RoomShareGuideItemProvider
import app.room.message.RoshamboMessageProvider
import app.room.message.UserExpressionProvider
import app.room.message.UserGreetingMessageProvider
import app.room.message.WarnTextMessageProvider
import chat.list.ExposureTracker
import chat.list.RoomMessageTypeDelegate
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.lib_ui.widget.recyclerview.MultiLifeCycleAdapter
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import club.dratenia.mgvoice.m_room.room.RoomActivity
import club.dratenia.mgvoice.m_room.room.websocket.roommessageadapter.RoomGiftInfoItemProvider
import com.chad.library.adapter.base.util.ProviderDelegate
import java.util.ArrayList
import io.reactivex.disposables.CompositeDisposable

/**
 * The data list becomes the adapter's mData, which every provider is later pointed at. The
 * activity is passed only to UserGreetingMessageProvider.
 */
class RoomMessageAdapter(
    rouletteDelegate: RoomMemberCallback,
    activity: RoomActivity,
    data: ArrayList<BaseRoomMessage>
) : MultiLifeCycleAdapter<BaseRoomMessage, LifecycleViewHolder>(data) {
    val mTempMessageCacheSet = CompositeDisposable()
    /**
     * This is the same callback that every provider receives, kept so it is reachable after
     * construction.
     */
    val mRouletteDelegate: RoomMemberCallback = rouletteDelegate

    /**
     * The class is open so createHolder can return an anonymous subclass of it. onExpose only
     * forwards to lifecycleListener and does nothing while that listener is null.
     */
    open class RoomMessageViewHolder(view: View) : LifecycleViewHolder(view),
        ExposureTracker.Exposable {
        var lifecycleListener: ExposureTracker.Exposable? = null
        override fun onExpose() {
            lifecycleListener?.onExpose()
        }
    }

    init {
        // A fresh delegate must be assigned first, because both the apply block and the copy loop
        // below read providerDelegate.
        providerDelegate = ProviderDelegate()
        // The type delegate decides which view type each message gets, and it is cast to the
        // library's generic MultiTypeDelegate for BaseRoomMessage.
        setMultiTypeDelegate(RoomMessageTypeDelegate() as com.chad.library.adapter.base.util.MultiTypeDelegate<BaseRoomMessage>)
        providerDelegate.apply {
            // Each provider gets the shared callback, a numeric type argument and a layout. No two
            // providers here share a type argument: the values run from 0 to 20 without 10 and 14,
            // and the greeting provider is built without one.
            registerProvider(
                RebateProvider(
                    rouletteDelegate,
                    15,
                    R.layout.room_message_item_rebate
                )
            )
            registerProvider(
                CrystalAwardItemProvider(
                    rouletteDelegate,
                    13,
                    R.layout.room_message_item_crystal_award
                )
            )
            registerProvider(
                LuckyWheelResultItem(
                    rouletteDelegate,
                    12,
                    R.layout.room_message_item_game_result
                )
            )
            registerProvider(
                RoshamboMessageProvider(
                    rouletteDelegate, 11,
                    R.layout.room_message_item_roshambo_game
                )
            )
            registerProvider(
                UserExpressionProvider(
                    rouletteDelegate,
                    9,
                    R.layout.room_message_item_expression
                )
            )
            registerProvider(
                GameMessageItem(
                    rouletteDelegate,
                    8,
                    R.layout.room_message_item_game
                )
            )
            registerProvider(UserGreetingMessageProvider(rouletteDelegate, activity))
            registerProvider(
                RoomAtProvider(
                    rouletteDelegate,
                    7,
                    R.layout.room_message_item_at_user
                )
            )
            registerProvider(
                WarnTextMessageProvider(
                    rouletteDelegate,
                    6,
                    R.layout.room_message_item_warn
                )
            )
            registerProvider(
                RoomGiftInfoItemProvider(
                    rouletteDelegate,
                    4,
                    R.layout.room_message_item_gift
                )
            )
            registerProvider(
                ChatMessageItem(
                    rouletteDelegate,
                    3,
                    R.layout.room_message_item_normal
                )
            )
            registerProvider(
                ChatImageProvider(
                    rouletteDelegate,
                    2,
                    R.layout.room_message_item_image
                )
            )
            registerProvider(
                RoomCommonMessageItemProvider(
                    rouletteDelegate,
                    1,
                    R.layout.room_message_item_inform
                )
            )
            // Four providers with the type arguments 17, 16, 18 and 5 all reuse
            // room_message_item_follow. Each keeps its own binding code while sharing one layout.
            registerProvider(
                MicUpGuideItem(
                    rouletteDelegate,
                    17,
                    R.layout.room_message_item_follow
                )
            )
            registerProvider(
                RoomShareGuideItemProvider(
                    rouletteDelegate,
                    16,
                    R.layout.room_message_item_follow
                )
            )
            registerProvider(
                FollowGuideItem(
                    rouletteDelegate,
                    18,
                    R.layout.room_message_item_follow
                )
            )
            registerProvider(
                ClientFollowMessageProvider(
                    rouletteDelegate,
                    5,
                    R.layout.room_message_item_follow
                )
            )
            registerProvider(
                NewRedPacketProvider(
                    rouletteDelegate,
                    19,
                    R.layout.room_message_item_new_red_packet
                )
            )
            registerProvider(
                RoomRedPacketResultItemProvider(
                    rouletteDelegate,
                    20,
                    R.layout.room_message_item_red_packet_result
                )
            )

            // The provider with type argument 0 uses an empty horizontal layout.
            registerProvider(
                PlaceholderMessageProvider(
                    rouletteDelegate,
                    0,
                    R.layout.item_empty_horizontal
                )
            )
        }

        // This reassignment makes the adapter's own itemProviders field the very array the
        // delegate filled, rather than a separate one.
        itemProviders = providerDelegate.itemProviders as android.util.SparseArray<com.chad.library.adapter.base.provider.BaseItemProvider<BaseRoomMessage, com.chad.library.adapter.base.BaseViewHolder>>
        // The loop must run after every registerProvider call. A provider added later would get no
        // layout mapping and would not see mData. Each provider's mData is set to the adapter's
        // list reference, so all providers read the same list instance.
        for (i in 0 until itemProviders.size()) {
            val key = itemProviders.keyAt(i)
            val provider = itemProviders[key]
            provider.mData = mData
            multiTypeDelegate.registerItemType(key, provider.layout())
        }
    }

    /**
     * Every holder is a RoomMessageViewHolder, so exposure code can treat any holder from this
     * adapter as ExposureTracker.Exposable.
     */
    override fun createHolder(view: View): LifecycleViewHolder {
        return object : RoomMessageViewHolder(view) {}
    }

}
