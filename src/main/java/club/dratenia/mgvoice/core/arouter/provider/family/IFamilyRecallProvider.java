/*
 * Provider contract that takes a FamilyRecallMessageBean and leaves its handling to the
 * implementation.
 */
package club.dratenia.mgvoice.core.arouter.provider.family;

import club.dratenia.mgvoice.common.arouter.base.provider.IARouterProvider;
import club.dratenia.mgvoice.m_message.message.FamilyRecallMessageBean;

public interface IFamilyRecallProvider extends IARouterProvider {
    void handleFamilyRecall(FamilyRecallMessageBean bean);
}
