/*
 * Click handler that starts approval of selected family notification records. It collects the
 * record ids of selected items whose applyStatus is 1. It then shows the loading state and runs
 * ApproveOperateCoroutine in the activity's lifecycle scope. The select-all flag set by
 * SelectAllCheckListener decides which approval mode is sent. The activity's own loading, adapter
 * and select mode are updated by the coroutine afterwards.
 */
package app.family4

import android.view.View
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity
import logging.Logger
import app.common.resource.ResourceHelper

class ApproveClickListener(
    private val activity: FamilyNotificationsActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // In select-all mode there is no empty-selection check, so the request goes out even if no
        // id qualifies.
        if (activity.selectAllChecked) {
            val selectedIds = activity.adapter.data
                .filter { it.isSelected && it.applyStatus == 1 }
                .map { it.recordId }
                .toCollection(ArrayList())
            activity.extraModel?.fullFamilyModel?.let {
                activity.showLoading()
                activity.lifecycleScope.launchWhenCreated {
                    ApproveOperateCoroutine(
                        true, it, selectedIds, activity
                    ).invokeSuspend()
                }
            }
        } else {
            // This check counts any selected item, whatever its applyStatus. For example, one
            // selected item with applyStatus 2 passes the check but yields an empty id list. The
            // coroutine then sends nothing and only dismisses loading.
            val anySelected = activity.adapter.data.any { it.isSelected }
            if (!anySelected) {
                Logger.log(
                    ResourceHelper.getStr(R.string.operation_not_selected_any)
                )
                return
            }
            val selectedIds = activity.adapter.data
                .filter { it.isSelected && it.applyStatus == 1 }
                .map { it.recordId }
                .toCollection(ArrayList())
            // If extraModel or fullFamilyModel is null, nothing runs and no loading indicator is
            // shown.
            activity.extraModel?.fullFamilyModel?.let {
                activity.showLoading()
                activity.lifecycleScope.launchWhenCreated {
                    ApproveOperateCoroutine(
                        false, it, selectedIds, activity
                    ).invokeSuspend()
                }
            }
        }
    }
}
