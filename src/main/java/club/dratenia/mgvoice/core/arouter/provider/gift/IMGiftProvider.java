/*
 * Provider contract with one method that displays a GiftMessage.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift;

import club.dratenia.mgvoice.common.arouter.base.provider.IARouterProvider;

public interface IMGiftProvider extends IARouterProvider {
    void showGiftMessage(GiftMessage giftMessage);
}
