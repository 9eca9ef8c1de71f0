/*
 * Keeps the recharge view in step with account events: an update for the same user replaces the
 * view's account, is passed to UserCenterManager, and redraws the view for its current gift.
 */
package gift.recharge

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.MyAccountDetailBean
import club.dratenia.mgvoice.gift.panel.recharge.GiftPanelRechargeView
import eventbus.EventListener

/**
 * 注册callback 监听account更新
 * */
class RechargeAccountCallback(private val view: GiftPanelRechargeView) : EventListener<MyAccountDetailBean>() {
    override fun onEvent(account: MyAccountDetailBean) {
        val oldAccount = view.accountDetail
        // If the view has no account yet, the left side is null, so no update with a non-null
        // userId is applied.
        if (oldAccount?.userId == account.userId) {
            view.accountDetail = account
            UserCenterManager.updateAccount(account, false)
            view.updateViews(view.gift) //显示到界面上
        }
    }
}
