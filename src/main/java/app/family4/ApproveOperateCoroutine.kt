/*
 * Sends the approval request for family notification records and applies the result to the screen.
 * It chooses the approve-all call or the batch call, each with its own error handler. It always
 * ends the loading state. On a non-null response it shows either the server's tip in a dialog or a
 * success toast. It then copies the returned statuses onto matching adapter items, refreshes the
 * list and leaves select mode.
 */
package app.family4

import app.roomlock.BundleUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullFamilyModel
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.family.model.ApproveAllResponse
import club.dratenia.mgvoice.family.model.ApproveRequestParams
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity
import app.family.api.familyApproveAll
import app.family.api.familyApproveBatch
import app.gift5.GiftBoxCallback
import app.common.withHttpContext
import app.common.resource.ResourceHelper
import toast.ToastUtil

class ApproveOperateCoroutine(
    private val selectAll: Boolean?,
    private val familyModel: FullFamilyModel,
    private val recordIds: ArrayList<String>,
    private val activity: FamilyNotificationsActivity
) {
    suspend fun invokeSuspend() {
        val response : ApproveAllResponse? =
            when {
                // selectAll is nullable, and only an explicit true selects the approve-all call;
                // null or false fall through to the checks below.
                selectAll == true -> {
                    val requestParams = ApproveRequestParams(familyModel.id, recordIds)
                    withHttpContext(
                        { familyApproveAll(requestParams) },
                        { FamilyNotificationsErrorHandler(activity).invoke(it) }
                    )
                }

                // Outside select-all mode, an empty id list sends no request and leaves response
                // null.
                recordIds.isNotEmpty() -> {
                    val requestParams = ApproveRequestParams(familyModel.id, recordIds)
                    withHttpContext(
                        { familyApproveBatch(requestParams) },
                        { GiftBoxCallback(activity, 1).invoke(it) }
                    )
                }
                else -> null
            }

        // Loading is dismissed before the null check, so it also ends when no request was sent or
        // the response is null.
        activity.dismissLoading()

        response?.let { result ->
            // operateTips 存在，弹框提示
            if (!result.operateTips.isNullOrEmpty()) {
                ConfirmDialog().apply {
                    arguments = BundleUtils.createBundle(
                        "title", ResourceHelper.getStr(R.string.tips),
                        "message", result.operateTips
                    ).apply {
                        putBoolean("more_lines", true)
                    }
                    showCancel = false
                    show(activity)
                }
            } else {
                // 不存在，默认提示:操作成功
                ToastUtil.show(R.string.operation_success)
            }
            // 刷新操作
            for (data in activity.adapter.data) {
                // Items are matched by recordId. A match whose record or applyStatus is null falls
                // back to 2. For example, an item with recordId "a" and a returned entry for "a"
                // with a null status ends up with applyStatus 2. Items without a match keep their
                // current status.
                val find = result.recordList?.find {
                    it.record?.recordId == data.recordId
                }
                if (find != null) {
                    data.applyStatus = find.record?.applyStatus ?: 2
                }
            }
            activity.adapter.notifyDataSetChanged()
            // Select mode is left only when a response arrived.
            activity.setSelectMode(false)
        }
    }
}
