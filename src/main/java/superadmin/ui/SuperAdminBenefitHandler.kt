/*
 * Handles a tap on a super admin benefit by its toast code. 0 opens the benefit link and 1 logs
 * the message title. 2 shows a data list dialog or a one-button confirm dialog, and 3 previews the
 * first image. 4 opens the send unique ID dialog and 5 routes to the send mic page. Any other code
 * does nothing.
 */
package superadmin.ui

import android.net.Uri
import android.os.Bundle
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.BenefitMsgData
import club.dratenia.mgvoice.core.model.SuperAdminBenefit
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminActivity
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminBenefitPreviewImageDialog
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminDataPresentDialog
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendUniqueIDDialog
import app.about.handlers.RouteNavigator
import app.common.resource.ResourceHelper
import logging.Logger
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 超管福利点击处理
 */
 class SuperAdminBenefitHandler(
  private val activity: SuperAdminActivity,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    // The cast throws if the caller passes anything other than a SuperAdminBenefit.
    val data = p1 as SuperAdminBenefit
    when (data.toast) {
      0 -> {
        ARouter.getInstance()
        ARouter.getInstance().build(Uri.parse(data.link)).navigation(activity)
      }
      1 -> {
        // 纯文本提示
        Logger.log(data.msg?.title ?: "")
      }
      2 -> {
        // 有数据时展示数据列表,否则展示确认弹窗
        data.msg?.let { msg ->
          if (msg.data?.isNotEmpty() == true){
            // The items are copied into an ArrayList because putParcelableArrayList takes one.
            val list = ArrayList<BenefitMsgData>()
            list.addAll(msg.data!!)
            val title = msg.title
            val content = msg.description
            val bundle = Bundle()
            bundle.putParcelableArrayList("data", list)
            bundle.putString("title", title)
            bundle.putString("content", content)
            val presentDialog = SuperAdminDataPresentDialog()
            presentDialog.arguments = bundle
            presentDialog.show(activity)
          }else{
            val title = msg.title
            val content = msg.description
            ConfirmDialog().let { dialog ->
              val bundle = Bundle()
              bundle.putString("title", title)
              bundle.putString("message", content)
              dialog.arguments = bundle
              // With cancel hidden, only the OK button remains, labelled from i_know.
              dialog.showCancel = false
              dialog.okText = ResourceHelper.getString2(R.string.i_know)
              dialog.show(activity)
            }
          }
        }
      }
      3 -> {
        // 普通图片
        val list = data.msg?.data ?: emptyList()
        // Only the first entry's picture is shown; an empty list shows nothing.
        if (list.isNotEmpty()){
          val picture = list[0].picture
          val bundle = Bundle()
          bundle.putString("image_url", picture)
          SuperAdminBenefitPreviewImageDialog().let { dialog ->
            dialog.arguments = bundle
            dialog.show(activity)
          }
        }
      }
      4 -> {
        // "发送唯一ID"
        SuperAdminSendUniqueIDDialog().show(activity, "sa_unique_id_dialog")
      }
      5 -> {
        // 发送麦位
        RouteNavigator.navigate("/me/super_admin/send_mic")
      }
    }
    // Unit satisfies the Function1 return type.
    return Unit
  }
}
