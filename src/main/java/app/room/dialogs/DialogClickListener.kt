/*
 * Handles a click according to its type code. For the close-loading type, the target is a
 * RoomLoadingDialogHandler: its room and host are reported as a cancelled entry, then a toast is
 * shown. For any other type, the target is a remind dialog, which is dismissed before its confirm
 * callback runs.
 */
package app.room.dialogs

import android.view.View
import app.dialog.BaseRemindDialog
import app.room.stat.RoomStatReporter

class DialogClickListener(private val target:Any, private val type:Int):View.OnClickListener{
    override fun onClick(view: View?) {
        when(type){
            TYPE_CLOSE_LOADING_DIALOG->{
                val handler=target as RoomLoadingDialogHandler
                RoomStatReporter.cancelEnterRoom(handler.roomId, handler.hostId)
                handler.activity.showToast("quit")
            }
            else->{
                val dialog=target as BaseRemindDialog
                dialog.dismiss()
                dialog.callback?.onConfirm()
            }
        }
    }
    companion object{
        const val TYPE_CLOSE_LOADING_DIALOG=0x00
    }
}
