/*
 * Binds the follow-the-host guide row and turns taps on it into follow requests. Taps on the
 * follow icon and on its container are merged. FollowOwnerMapper maps each tap to a follow request
 * for the message's hostId, and the results reach FollowOwnerObserver on the main thread, where it
 * updates the icon. The subscription is tied to the lifecycle of mContext. Each bind also logs a
 * guide-show stat and, when the holder is a RoomMessageViewHolder, attaches a shown task for the
 * message.
 */
package app.room.message

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.common.RoomCache
import app.chat.helper.NoOpClickListener
import app.common2.RoomMessageProvider
import app.room.adapter.RoomMemberCallback
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.model.message.RoomClientFollowOwnerMessage
import club.dratenia.mgvoice.m_room.room.websocket.RoomMessageAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding3.view.clicks

class FollowGuideItem(
    callback: RoomMemberCallback,
    viewType: Int,
    layoutResId: Int
) : RoomMessageProvider(callback, viewType, layoutResId) {

    override fun convert(helper: BaseViewHolder, item: Any?, position: Int) {
        val helper2 = helper as LifecycleViewHolder
        val followMessage = item as RoomClientFollowOwnerMessage?
        followMessage?.let { message ->
            helper2.setText(R.id.room_message_text_view, R.string.room_guide_follow_owner_title)
            helper2.setText(R.id.room_message_desc_view, R.string.room_guide_follow_owner_desc)
            val shouldGoneView: View? = helper2.getView(R.id.room_folow_container)

            helper2.setImageResource(R.id.room_message_follow, R.drawable.ic_guide_follow_user)
            val imageView: View? = helper2.getView(R.id.room_message_follow)
            // The whole row takes taps with a no-op listener, so only the icon and the container
            // start a follow.
            helper2.itemView.setOnClickListener(NoOpClickListener())

            if (imageView != null) {
                // The mapper turns a failed request into an empty stream, so a failure emits
                // nothing and the merged click stream keeps running for later taps.
                val followClicks = io.reactivex.Observable.merge(
                    imageView.clicks(),
                    shouldGoneView!!.clicks()
                )
                    .flatMap(FollowOwnerMapper(message))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // mContext must be a LifecycleOwner here, or the cast throws.
                val lifecycleScope = com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(mContext as LifecycleOwner)
                followClicks.`as`(com.uber.autodispose.AutoDispose.autoDisposable(lifecycleScope))
                    .subscribe(FollowOwnerObserver(message, imageView, this))
            }

            // 曝光统计埋点
            SalamStatManager.getInstance().statEvent(
                "torririx_commonGuideShow",
                hashMapOf(
                    Pair("torririx_operateType_var", "followHost"),
                    Pair("torririx_roomId_var", subtitle),
                    Pair("torririx_hostId_var", RoomCache.getRoom(subtitle) ?: "")
                )
            )

            if (helper is RoomMessageAdapter.RoomMessageViewHolder) {
                helper.lifecycleListener = FollowOwnerMessageShownTask(message)
            }
        }
    }
}
