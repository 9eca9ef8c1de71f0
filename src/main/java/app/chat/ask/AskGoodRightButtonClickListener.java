/*
 * Handles a tap on the right button of an ask-for-goods chat card. It shows that button's alert
 * text in a confirmation dialog. An OkDialogListener is attached; it gets the tapped view, the
 * data, the message and the card view, and the dialog is hosted by the card's activity.
 */
package app.chat.ask;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.core.model.im.IMMultiLangButton;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_message.message.IMAskGoodInfo;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.message.IMData;
import club.dratenia.mgvoice.m_message.ui.widget.good.ChatGoodAskSendToMeView;

import app.common.fragment.FragmentUtils;

public final class AskGoodRightButtonClickListener implements View.OnClickListener {

    public final IMData data;

    public final ChatGoodAskSendToMeView view;
    public final IMChatMessage message;

    public AskGoodRightButtonClickListener(IMData iMData, ChatGoodAskSendToMeView chatGoodAskSendToMeView, IMChatMessage iMChatMessage) {
        this.data = iMData;
        this.view = chatGoodAskSendToMeView;
        this.message = iMChatMessage;
    }

    @Override
    public final void onClick(View view) {
        IMData iMData = data;
        // Precondition: data must be an IMAskGoodInfo, or this cast throws ClassCastException.
        IMAskGoodInfo iMAskGoodInfo = (IMAskGoodInfo) iMData;
        IMMultiLangButton rightBtn = iMAskGoodInfo.getRightBtn();
        String alert = rightBtn != null ? rightBtn.getAlert() : null;
        ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        // With no right button, alert stays null and the dialog receives a null message.
        bundle.putString("message", alert);
        confirmDialog.setArguments(bundle);
        // The first view argument is the tapped View parameter; this.view is the card field it
        // shadows.
        confirmDialog.listener = new ChatGoodAskSendToMeView.OkDialogListener(view, iMData, message, this.view);
        confirmDialog.show(FragmentUtils.findActivity(this.view));
    }
}
