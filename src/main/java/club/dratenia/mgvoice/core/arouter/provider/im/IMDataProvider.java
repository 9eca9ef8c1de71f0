/*
 * Provider contract for the messaging side. It groups connection control (connecting, checking the
 * link, starting a session, reacting to a new login or a logout), conversation and contact data
 * exposed as MutableLiveData, unread counts per user id or set as a whole, message sending and ovo
 * event forwarding. It also has factories for a chat dialog and for a contact view bound to a
 * LifecycleOwner. The contract itself fixes no call order.
 */
package club.dratenia.mgvoice.core.arouter.provider.im;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import club.dratenia.mgvoice.common.arouter.base.provider.IARouterProvider;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.UserSessionBean;
import club.dratenia.mgvoice.core.model.ovo.OvoEvent;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMContact;
import club.dratenia.mgvoice.m_message.ui.dialog.ChatToPersonDialogFragment;
import club.dratenia.mgvoice.m_message.ui.message.IMContactView;

import app.room.visitor.VisitorCountLiveData;

import java.util.List;

import app.im.invite.ContactChatMessage;

public interface IMDataProvider extends IARouterProvider {
    ChatToPersonDialogFragment createChatDialog(IMContact imContact);

    MutableLiveData<List<ContactChatMessage>> getContactsLiveData();

    void connectIm();

    void clearConversations();

    boolean isConnected();

    IMContactView createContactView(Context context, LifecycleOwner owner);

    int getUnreadCountById(String userId);

    void sendMessage(IMBaseMessage imBaseMessage);

    void markAllRead();

    void loadContacts();

    void handleOvoEvent(OvoEvent event);

    void startSession();

    /**
     * Raw MutableLiveData: no value type is declared here, so observers receive Object and must
     * cast it.
     */
    MutableLiveData getConversationLiveData();

    void updateUnread(int count);

    void removeConversation(String otherId);

    VisitorCountLiveData getImManager();

    void onNewLogin();

    void openSession(String owner, UserSessionBean otherSession, User higherUser);

    void onLogout();
}
