/*
 * Fetches the account detail over HTTP and copies it into the user center and into the view
 * model's coin value.
 */
package app.brivovio

import app.common.withHttpResultContext
import app.net.myAccountDetail
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.MyAccountDetailBean

/**
 * 获取余额
 */
internal suspend fun fetchBalance(viewModel: SuperWheelViewModel) {
    val httpResult = withHttpResultContext { myAccountDetail() }
    val accountDetail = httpResult.data as MyAccountDetailBean?
    if (accountDetail != null && UserCenterManager.isLogin()) {
        UserCenterManager.updateAccount(accountDetail)
        viewModel.mutableCoin.setValue(accountDetail.coin)
    }
}
