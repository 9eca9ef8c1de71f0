/*
 * Loads super admin info and fills the super admin screen. A failed or empty response is only
 * logged. A user who is not a super admin is sent to the introduction page and the activity
 * finishes. Otherwise it shows the benefit list, profile, country flag, agent count and recharge
 * rows.
 */
package superadmin.ui

import android.view.View
import app.chat.view.logDebug
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.binding2.ImagePipelineInitializer
import app.net.getSuperAdminInfo
import com.alibaba.android.arouter.launcher.ARouter
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.SuperAdminInfoResponse
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminActivity
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminBenefitsAdapter

/**
 * 获取并展示超管信息
 */
 suspend fun fetchSuperAdminDataJob(
  activity: SuperAdminActivity,
) {
  val httpResult = withHttpResultContext { getSuperAdminInfo() } as CoroutineHttpResult
  if (httpResult.isSuccessFulAndDataNotNull()) {
    val data = httpResult.data as SuperAdminInfoResponse
    if (!data.superAdmin) {
      // 不是超级管理员,导航到超级管理员介绍页
      ARouter.getInstance()
      ARouter.getInstance().build("/me/super_admin/introduction").navigation()
      // The early return skips all view binding for non-admins.
      activity.finish()
      return
    }
    // 福利列表
    activity.vb.rvBenefits.adapter = SuperAdminBenefitsAdapter(data.benefitList?.toMutableList(), activity.adminIdentify).apply {
      clickListener = SuperAdminBenefitHandler(activity)
    }
    // 超管基本信息
    activity.vb.tvNick.text = data.baseInfo?.nick
    // A User is built from baseInfo so the avatar view can bind it; a missing id or country falls
    // back to an empty string.
    val user = User()
    user.id = data.baseInfo?.userId ?: ""
    user.name = data.baseInfo?.nick
    user.avatar = data.baseInfo?.icon
    user.country = data.baseInfo?.country ?: ""
    user.showId = data.baseInfo?.showId
    activity.vb.ivAvatar.bindUser(user)
    activity.vb.tvNick.text = user.name
    activity.vb.tvId.text = "ID:" + user.showId

    // 加载国家旗帜
    ImagePipelineInitializer.createViewUrlRequest(activity.vb.ivCountry, user.country).apply { setRadiusDp(4) }.load()
    // 显示有效代理数量
    activity.vb.tvTargetValue.text = String.format(ResourceHelper.getString2(R.string.valid_agent), data.agent?.valid_count, data.agent?.total)
    // 显示充值相关
    val coinRecharge = data.coinRecharge
    val supportRecharge = data.supportRecharge
    // Recharge rows appear only when coinRecharge is present; the support row also needs
    // supportRecharge. Title "Coins", current 3, max 10 gives "Coins: 3/10".
    if (coinRecharge != null){
      activity.vb.tvBsRechargeValue.visibility = View.VISIBLE
      activity.vb.tvBsRechargeValue.text = ( coinRecharge.title + ": " + coinRecharge.current + "/" + coinRecharge.max )
      if (supportRecharge != null) {
        activity.vb.tvSpRechargeValue.visibility = View.VISIBLE
        activity.vb.tvSpRechargeValue.text = (supportRecharge.title + ": " + supportRecharge.current + "/" + supportRecharge.max)
      }
    }
  } else {
    logDebug(httpResult.errMsg)
  }
}
