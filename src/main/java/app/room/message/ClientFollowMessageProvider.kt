/*
 * Binds a follow-prompt chat row. The follow button is visible only while the message isn't
 * followed, and taps on the button or on the row's container merge into one stream.
 * FollowCheckFunction turns each tap into a collect request, and results return on the main thread
 * to ClientFollowCallback. The subscription is disposed with the lifecycle of mContext, which must
 * be a LifecycleOwner. RoomMessageViewHolder holders also get a FollowMessageShownTask as
 * lifecycle listener.
 */
package app.room.message

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.common2.RoomMessageProvider
import app.chat.helper.NoOpClickListener
import app.room.adapter.RoomMemberCallback
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.AutoDispose
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.message.RoomClientFollowMessage
import club.dratenia.mgvoice.m_room.room.websocket.RoomMessageAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class ClientFollowMessageProvider constructor(
    adapter: RoomMemberCallback?,
    layoutRes: Int,
    layoutId: Int
) : RoomMessageProvider(adapter, layoutRes, layoutId) {

    override fun convert(helper: BaseViewHolder, item: Any?, position: Int) {
        // Throws ClassCastException if the adapter supplies any other holder type.
        helper as LifecycleViewHolder
        val message = (item as RoomClientFollowMessage?) ?: return
        val container = helper.getView<View>(R.id.room_folow_container)
        val followButton = helper.getView<ImageView>(R.id.room_message_follow)
        followButton.visibility = if (message.isFollowed) View.INVISIBLE else View.VISIBLE
        helper.itemView.setOnClickListener(NoOpClickListener())
        // Every bind subscribes anew on the same views; flatMap starts one request per tap, and
        // taps on an already followed message yield nothing.
        Observable.merge(followButton.clicks(), container.clicks())
            .flatMap(FollowCheckFunction(this, message))
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mContext as LifecycleOwner)))
            .subscribe(ClientFollowCallback(message, followButton))
        if (helper is RoomMessageAdapter.RoomMessageViewHolder) {
            helper.lifecycleListener = FollowMessageShownTask(message)
        }
    }

}
