/*
 * Binds a presenter for the first-charge view to a private-chat fragment, which serves as both the
 * view and, through requireContext, the context source.
 */
package club.dratenia.mgvoice.m_message.presenter;

import club.dratenia.mgvoice.core.mvp.BasePresenter;
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment;

import firstcharge.FirstChargeView;

public final class IMFirstChargePresenter extends BasePresenter<FirstChargeView> {

    public IMFirstChargePresenter(ChatToPersonFragment chatToPersonFragment) {
        super(chatToPersonFragment.requireContext(), chatToPersonFragment);
    }
}
