/*
 * Routed provider contract for showing a user level upgrade, given the level, display texts, a
 * user id and recharge discount data.
 */
package club.dratenia.mgvoice.core.arouter.provider.userlevel;

import club.dratenia.mgvoice.common.arouter.base.provider.IARouterProvider;
import club.dratenia.mgvoice.core.arouter.provider.gift.RechargeDiscountBean;

public interface IUserLevelUpgradeProvider extends IARouterProvider {
    void showLevelUpgrade(int level, String text, String uid, String title, String subtext, RechargeDiscountBean data);
}
