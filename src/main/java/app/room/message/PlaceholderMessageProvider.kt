/*
 * Provider for placeholder rows: convert binds no data and only casts the holder, so a holder that
 * isn't a LifecycleViewHolder throws ClassCastException.
 */
package app.room.message

import app.room.adapter.RoomMemberCallback
import app.common2.RoomMessageProvider
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 占位消息
 */
class PlaceholderMessageProvider(adapter: RoomMemberCallback?, layoutRes: Int, layoutId: Int) :
    RoomMessageProvider(adapter, layoutRes, layoutId) {

    override fun convert(helper: BaseViewHolder, item: Any?, position: Int) {
        helper as LifecycleViewHolder
    }

}
