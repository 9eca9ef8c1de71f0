/*
 * Acts as a refresh listener and an item child click listener for the object given as target,
 * casting target to the screen type each callback expects. A refresh reloads the banners of an
 * activity fragment. A tap on the agree button of a family record either starts approval in a
 * coroutine or, for status 3 or 4, shows a dialog that the operation expired. Each cast throws if
 * target is another type, so an instance only works for the callback that matches its target.
 */
package discover.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.resource.ResourceHelper
import app.family4.ApproveOperateCoroutine
import app.roomlock.BundleUtils
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullFamilyModel
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.family.model.FamilyOperateRecord
import club.dratenia.mgvoice.family.model.FullFamilyExtraModel
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity
import club.dratenia.mgvoice.m_discover.activity.ActivityFragment
import com.chad.library.adapter.base.BaseQuickAdapter

class FamilyRecordClickListener(val target: Any) : RefreshRecyclerView.OnRefreshListener,
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onRefresh() {
        (target as ActivityFragment).loadBanners()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val activity = target as FamilyNotificationsActivity
        // The item is cast to FamilyOperateRecord, so the adapter data at this position must be
        // such a record.
        val item: FamilyOperateRecord = adapter.data[position] as FamilyOperateRecord
        if (view.id == R.id.operate_agree) {
            // Taps are ignored while the adapter is loading, and only records with operateType 1
            // go further.
            if (!activity.adapter.isLoading && item.operateType == 1) {
                if (item.applyStatus == 1) {
                    // The approval call takes a list, which here holds just this record's id.
                    val recordIds: ArrayList<String> = arrayListOf(item.recordId)
                    val extraModel: FullFamilyExtraModel? = activity.extraModel
                    // If the extra model or its family model is missing, nothing happens and no
                    // loading indicator is shown.
                    if (extraModel != null) {
                        val fullFamilyModel: FullFamilyModel? = extraModel.fullFamilyModel
                        if (fullFamilyModel != null) {
                            activity.showLoading()
                            // launchWhenCreated runs the approval in the activity's lifecycle
                            // scope. The work is suspended while the activity is below the created
                            // state and cancelled when it is destroyed.
                            activity.lifecycleScope.launchWhenCreated {
                                ApproveOperateCoroutine(
                                    false,
                                    fullFamilyModel, recordIds, activity
                                ).invokeSuspend()
                            }
                        }

                    }
                } else if (item.applyStatus == 3 || item.applyStatus == 4) {
                    // The dialog appears only when the applicant's name is known, because the
                    // message needs it.
                    val name: String? = item.user?.name
                    if (name != null) {
                        val tips = ResourceHelper.getStr(R.string.tips)
                        // The name fills the placeholder of the operation_expired_tips string.
                        val message = String.format(
                            ResourceHelper.getStr(R.string.operation_expired_tips),
                            name
                        )
                        val dialog = ConfirmDialog()
                        val bundle: Bundle = BundleUtils.createBundle(
                            "title",
                            tips,
                            "message",
                            message
                        )
                        // The more_lines flag is added to the same bundle as title and message
                        // before the bundle becomes the dialog's arguments.
                        bundle.putBoolean("more_lines", true)
                        dialog.arguments = bundle
                        dialog.showCancel = false
                        dialog.show(activity)
                    }
                }
            }
        }
    }
}
