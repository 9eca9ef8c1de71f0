/*
 * Handles the server reply to a gift sent from the call screen: on success it posts any recharge
 * discount and account update on the event bus, runs the after-send callback, then reports the
 * send with price and currency looked up in the "ovo" channel gift config. On failure it logs
 * through the base class, then hands the error to the presenter's lazily created dialog helper.
 */
package app.ovo.call;

import app.chat.handlers2.ChatLazyInitializer;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.core.arouter.provider.gift.RechargeDiscountBean;
import club.dratenia.mgvoice.core.model.MyAccountDetailBean;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

import eventbus.EventBus;

import gift.GiftDialogLifecycle;

import app.gift2.ChannelGiftConfigKt;

import app.quadelio.GiftStatReporter;

import org.json.JSONObject;

public final class GiftGuideSendCallback extends BaseRequestCallback {

    public final GiftPresenter presenter;
    public final ChatLazyInitializer afterSend;
    public final long giftId;
    public final long roomId;
    public final String extra;
    public final String targetUserId;

    public GiftGuideSendCallback(ChatLazyInitializer cb, long gid, long rid, String extra, String target, GiftPresenter p) {
        super(2);
        presenter = p;
        afterSend = cb;
        giftId = gid;
        roomId = rid;
        this.extra = extra;
        targetUserId = target;
    }

    @Override
    public final void handleResult(Object result) {
        GiftMessageBean bean = (GiftMessageBean) result;
        RechargeDiscountBean discount = bean.rechargeDiscount;
        if (discount != null) EventBus.instance.post("send_gift_recharge_discount", discount);
        MyAccountDetailBean account = bean.account;
        if (account != null) EventBus.instance.post("tag_account_update", account);
        afterSend.invoke();

        // A gift id missing from the "ovo" config is still reported, with price 0 and an empty
        // currency, instead of failing.
        GiftResBean gift = ChannelGiftConfigKt.resolveChannel("ovo").findGift(giftId);
        long price = gift != null ? gift.getRealPrice() : 0;
        String ref = extra == null ? "" : extra;
        String currency = gift != null ? gift.currencyType() : null;
        if (currency == null) currency = "";
        GiftStatReporter.INSTANCE.reportSendGift(giftId, price, 0, 1, roomId, ref, targetUserId, currency, "");
    }

    @Override
    public final void printError(Throwable t, int code, String msg, JSONObject ext) {
        // Reading the lazy value here builds the dialog helper on its first use and registers it
        // on the activity lifecycle before handling the error.
        super.printError(t, code, msg, ext);
        ((GiftDialogLifecycle) presenter.lazyPresenter.getValue()).handleError(code, msg, t);
    }

}
