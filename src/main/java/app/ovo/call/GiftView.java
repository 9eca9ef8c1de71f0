/*
 * Callbacks a gift screen implements to show a gift message or result and hide its loading
 * indicator.
 */
package app.ovo.call;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessage;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;

import ui.presenter.BaseView;

public interface GiftView extends BaseView {
    void showGiftMessage(GiftMessage message);
    void showGiftResult(GiftResBean gift);
    void dismissLoading();
}
