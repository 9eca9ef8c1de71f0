package app.chat.ui

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager
import club.dratenia.mgvoice.core.media.util.SelectProxyActivity
import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView
import eventbus.EventBus
import c6.TakePhotoSubscriber
import java.io.File
import java.lang.ref.WeakReference

class TakePhotoClickListener(val chatBottomView: ChatBottomView, val context: Context) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val chatBottomView = chatBottomView
        if (RoomProviderManager.sIRoomProvider?.canHandleMessage(chatBottomView.activity) == true) {
            return
        }
        val externalFilesDir =
            AppContextHolder.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        // Timestamped name, e.g. torririx_1700000000000.jpg in the app's Pictures directory, so each
        // capture gets its own file.
        val fileName =
            externalFilesDir?.absolutePath + File.separator + "torririx_" + System.currentTimeMillis() + ".jpg"

        // A weak reference keeps the pending photo subscription from holding the chat view alive
        // after it is gone.
        val callback = WeakReference<ChatBottomView>(chatBottomView)
        val intent = Intent(context, SelectProxyActivity::class.java)
        intent.putExtra("key_from", 3)
        intent.putExtra("key_save_path", fileName)
        context.startActivity(intent)
        // The result of the proxy activity comes back through the tag_take_photo_callback event.
        EventBus.instance.observe(
            "tag_take_photo_callback",
            TakePhotoSubscriber(callback)
        )
        val onBottomViewClickListener = chatBottomView.onBottomViewClickListener
        if (onBottomViewClickListener != null) {
            onBottomViewClickListener.onSetModeClick()
        }
    }
}
