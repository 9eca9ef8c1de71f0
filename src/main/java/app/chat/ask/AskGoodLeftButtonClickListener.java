/*
 * Handles a tap on the left button of an ask-for-goods chat card. It reads that button's alert
 * text and shows it in a confirmation dialog. A RejectDialogListener built from the tapped view,
 * the data and the message is attached, and the dialog is hosted by the activity found from the
 * card view.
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

public final class AskGoodLeftButtonClickListener implements View.OnClickListener {

    public final IMData data;

    public final ChatGoodAskSendToMeView view;
    public final IMChatMessage message;

    public AskGoodLeftButtonClickListener(IMData iMData, ChatGoodAskSendToMeView chatGoodAskSendToMeView, IMChatMessage iMChatMessage) {
        this.data = iMData;
        this.view = chatGoodAskSendToMeView;
        this.message = iMChatMessage;
    }

    @Override
    public final void onClick(View view) {
        IMData iMData = data;
        // Precondition: data must be an IMAskGoodInfo, or this cast throws ClassCastException.
        IMAskGoodInfo iMAskGoodInfo = (IMAskGoodInfo) iMData;
        IMMultiLangButton leftBtn = iMAskGoodInfo.getLeftBtn();
        String alert = leftBtn != null ? leftBtn.getAlert() : null;
        ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle bundle = new Bundle();
        // With no left button, alert stays null and the dialog receives a null message.
        bundle.putString("message", alert);
        confirmDialog.setArguments(bundle);
        // Here view is the tapped View parameter, which shadows the card field; the card is
        // reached only through this.view.
        confirmDialog.listener = new ChatGoodAskSendToMeView.RejectDialogListener(view, iMData, message);
        confirmDialog.show(FragmentUtils.findActivity(this.view));
    }
}
