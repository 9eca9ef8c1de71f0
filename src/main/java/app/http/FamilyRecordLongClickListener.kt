/*
 * Long-pressing a family notification record offers a one-item delete dialog, but only when the
 * list is not in select mode. In select mode the press is still consumed without a dialog. The
 * instance can also act as an RxJava mapper that delegates to FirstImageMapper, so thisRef must be
 * the activity for one role and a FirstImageMapper for the other.
 */
package app.http

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.common.resource.ResourceHelper
import app.family4.DeleteRecordDialogListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.family.model.FamilyOperateRecord
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener
import io.reactivex.functions.Function

internal class FamilyRecordLongClickListener(private val thisRef: Any) : OnItemLongClickListener,
    Function<ArrayList<ImageInfo>, ImageInfo> {

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {

        val context = thisRef as FamilyNotificationsActivity
        val record = adapter.data[position] as FamilyOperateRecord

        if (!context.adapter.selectMode) {
            // The dialog's single entry is handled by DeleteRecordDialogListener, which gets the
            // activity, record, adapter and position.
            AlertDialog.Builder(context).setItems(
                arrayOf(
                    ResourceHelper.getString(
                        R.string.delete
                    )
                ), DeleteRecordDialogListener(context, record, adapter, position)
            )
                .create().show()
        }

        // Returning true consumes the long press in every mode.
        return true
    }

    override fun apply(images: ArrayList<ImageInfo>): ImageInfo {
        return (thisRef as FirstImageMapper).invoke(images)
    }
}
