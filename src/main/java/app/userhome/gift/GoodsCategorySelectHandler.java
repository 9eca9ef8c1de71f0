/*
 * Passes the chosen WelcomeGoodsItem to the fragment's setSelectedGoods exactly as received, null
 * included, and returns Unit. The fragment decides what a selected or cleared item means.
 */
package app.userhome.gift;

import club.dratenia.mgvoice.core.model.WelcomeGoodsItem;
import club.dratenia.mgvoice.m_userhome.give_welcome_gift.GiveWelcomeGiftCategoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GoodsCategorySelectHandler implements Function1<WelcomeGoodsItem, Unit> {
    public final GiveWelcomeGiftCategoryFragment fragment;

    public GoodsCategorySelectHandler(GiveWelcomeGiftCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(WelcomeGoodsItem welcomeGoodsItem) {
        fragment.setSelectedGoods(welcomeGoodsItem);
        return Unit.INSTANCE;
    }
}
