/*
 * Implements the IM data provider by forwarding each call to the IMManager singleton or the
 * MessagePublisher singleton, so it keeps no state of its own. Asynchronous work, such as saving a
 * session, refreshing or deleting conversations and marking items read, is launched as a coroutine
 * in the manager's scope, and it is skipped without error when that scope is null. The LiveData
 * objects returned here belong to the manager, so callers observe shared state that other code can
 * also update. NotificationProcessor.enabled is a static flag that startSession clears and
 * clearConversations sets.
 */
package club.dratenia.mgvoice.m_message.data;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import app.im.receive.NotificationProcessor;

import club.dratenia.mgvoice.core.arouter.provider.im.IMDataProvider;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.userhome.IUserHomeProvider;
import club.dratenia.mgvoice.core.arouter.provider.userhome.UserHomeManager;
import club.dratenia.mgvoice.core.model.UserSessionBean;
import club.dratenia.mgvoice.core.model.ovo.OvoEvent;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMContact;
import club.dratenia.mgvoice.m_message.message.ovo.OvoHeartBeatMsg;
import club.dratenia.mgvoice.m_message.model.LiveVisitorData;
import club.dratenia.mgvoice.m_message.ui.dialog.ChatToPersonDialogFragment;
import club.dratenia.mgvoice.m_message.ui.message.IMContactView;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.room.visitor.VisitorCountLiveData;
import app.room.visitor.MarkVisitorReadJobKt;
import app.room.visitor.VisitorHolder;

import kotlinx.coroutines.BuildersKt;

import app.im.publish.ImConnection;
import app.im.publish.MessagePublisher;

import java.util.List;

import app.im.coroutine.MarkAllReadJobKt;
import app.im.coroutine.SaveContactAndUserLambdaKt;
import app.im.coroutine.DeleteConversationCoroutine2Kt;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import app.im.invite.ContactChatMessage;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Registers this implementation with ARouter under the given path, so callers obtain it by path
 * instead of constructing it.
 */
@Route(path = "/message/provider/im")
public final class IMDataProviderImpl implements IMDataProvider {

    /**
     * Does nothing; every other method reaches its collaborators through singleton accessors at
     * call time.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void updateUnread(int unreadCount) {
        // Pushes the count into the manager's unread LiveData, the same object
        // getConversationLiveData returns, so its observers see the new value.
        IMManager.Companion.getInstance().unreadCountLiveData.updateUnread(unreadCount);
    }

    @Override
    public void clearConversations() {
        IMManager.Companion.getInstance();
        // Turns notification processing back on, the opposite of startSession.
        NotificationProcessor.enabled = true;
    }

    @Override
    public MutableLiveData getConversationLiveData() {
        // Returns the same unread-count LiveData that updateUnread writes to.
        return IMManager.Companion.getInstance().unreadCountLiveData;
    }

    @Override
    public void connectIm() {
        MessagePublisher.Companion companion = MessagePublisher.Companion;
        // Reconnects only when the publisher reports no connection and holds a connection object;
        // otherwise the call does nothing, so repeated calls while connected have no effect.
        if (!companion.getInstance().isConnected()) {
            ImConnection connection = companion.getInstance().connection;
            if (connection != null) {
                connection.reconnect();
            }
        }
    }

    @Override
    public ChatToPersonDialogFragment createChatDialog(IMContact contact) {
        ChatToPersonDialogFragment fragment = new ChatToPersonDialogFragment();
        Bundle bundle = new Bundle();
        // Passing the contact as a Parcelable argument keeps it in the fragment's arguments, which
        // Android restores when the fragment is recreated.
        bundle.putParcelable("contact", contact);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onNewLogin() {
        // A new login goes through the manager's connect, not through the publisher's reconnect
        // path used by connectIm.
        IMManager.Companion.getInstance().connect();
    }

    @Override
    public void startSession() {
      IMManager.Companion.getInstance();
      // Disables notification processing; clearConversations enables it again.
      NotificationProcessor.enabled = false;
    }


    @Override
    public void handleOvoEvent(OvoEvent event) {
        // Wraps the event in a heartbeat message and sends it through the same manager path as
        // sendMessage.
        IMManager.Companion.getInstance().sendMessage(new OvoHeartBeatMsg(event));
    }

    @Override
    public void sendMessage(IMBaseMessage imBaseMessage) {
        IMManager.Companion.getInstance().sendMessage(imBaseMessage);
    }

    @Override
    public void openSession(String sessionId, UserSessionBean userSessionBean, User user) {
        IMManager manager = IMManager.Companion.getInstance();
        CoroutineScope scope = manager.scope;
        // With no scope the contact and user are not saved, and no error is raised.
        if (scope != null) {
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Runs on the main thread's immediate dispatcher, so when the caller is already on the
            // main thread the save starts without being re-posted.
            BuildersKt.launch(scope, MainDispatcherLoader.dispatcher.getImmediate(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> SaveContactAndUserLambdaKt.saveContactAndUser(manager, sessionId, userSessionBean, user, continuation));
        }
    }

    @Override
    public IMContactView createContactView(Context context, LifecycleOwner lifecycleOwner) {
        IMContactView contactView = new IMContactView(context, null);
        contactView.initData(lifecycleOwner);
        return contactView;
    }

    @Override
    public MutableLiveData<List<ContactChatMessage>> getContactsLiveData() {
        IMManager manager = IMManager.Companion.getInstance();
        // Only an empty contact list triggers a refresh. The LiveData is returned at once either
        // way, so observers may see an empty value before the refresh finishes.
        if (manager.contactList.size() == 0) {
            CoroutineScope scope = manager.scope;
            if (scope != null) {
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> manager.refreshSessions(continuation));
            }
        }
        return manager.contactLiveData;
    }

    @Override
    public int getUnreadCountById(String userId) {
        return IMManager.Companion.getInstance().getUnreadCount(userId);
    }

    @Override
    public boolean isConnected() {
        return MessagePublisher.Companion.getInstance().isConnected();
    }

    @Override
    public void onLogout() {
        IMManager.Companion.getInstance().onLogout();
    }

    @Override
    public VisitorCountLiveData getImManager() {
        // Despite the method name, this returns the manager's visitor-count LiveData.
        return IMManager.Companion.getInstance().visitorCountLiveData;
    }

    @Override
    public void removeConversation(String id) {
        IMManager manager = IMManager.Companion.getInstance();
        CoroutineScope scope = manager.scope;
        if (scope != null) {
            // Deletion runs in the manager's scope with no extra context; a null scope leaves the
            // conversation in place.
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> DeleteConversationCoroutine2Kt.deleteConversation(manager, id, continuation));
        }
    }

    @Override
    public void loadContacts() {
        IMManager manager = IMManager.Companion.getInstance();
        CoroutineScope scope = manager.scope;
        if (scope != null) {
            LiveVisitorData visitorData = VisitorHolder.visitorData;
            // Marks visitors read in a coroutine of its own.
            BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> MarkVisitorReadJobKt.markVisitorRead(continuation));
        }
        // The scope is read again for a second, separate launch, and the two jobs have no ordering
        // between them.
        CoroutineScope readScope = manager.scope;
        if (readScope != null) {
            BuildersKt.launch(readScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> MarkAllReadJobKt.markAllRead(manager, continuation));
        }
    }

    @Override
    public void markAllRead() {
        LiveVisitorData visitorData = VisitorHolder.visitorData;
        // Setting the count to zero and posting the same object notifies observers. postValue
        // delivers on the main thread, so this method may be called from any thread.
        visitorData.setCount(0);
        visitorData.postValue(visitorData);
        IUserHomeProvider userHomeProvider = UserHomeManager.userHomeProvider;
        // The page view model reset is skipped when no user-home provider is set.
        if (userHomeProvider != null) {
            userHomeProvider.getPageViewModel().postValue(0);
        }
    }
}
