/*
 * Handles taps on the family notification record list and also acts as an RxJava predicate over
 * image lists. Each instance fills only one role, because thisRef must be the activity for taps
 * and a NotEmptyCheck for the predicate.
 */
package app.http

import android.view.View
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.family.model.FamilyOperateRecord
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import io.reactivex.functions.Predicate

internal class FamilyRecordClickListener(private val thisRef: Any) : OnItemClickListener,
    Predicate<ArrayList<ImageInfo>> {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val context = thisRef as FamilyNotificationsActivity
        // Taps do nothing outside select mode; inside it they flip the record's selection.
        if (context.adapter.selectMode) {
            (context.adapter.data[position] as FamilyOperateRecord).isSelected =
                !(context.adapter.data[position] as FamilyOperateRecord).isSelected

            // Once a record becomes unselected, select-all can no longer hold, so both the
            // activity flag and its checkbox are cleared.
            if (context.selectAllChecked && !(context.adapter.data[position] as FamilyOperateRecord).isSelected) {
                context.selectAllChecked = false
                context.binding?.operateSelectAll?.isChecked = false
            }

            // Only the tapped row is redrawn.
            context.adapter.notifyItemChanged(position)
        }

    }

    override fun test(images: ArrayList<ImageInfo>): Boolean {
        return (thisRef as NotEmptyCheck).invoke(images)
    }
}
