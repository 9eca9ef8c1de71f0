/*
 * Publish-chain step that records a send-message statistics event for a chat message in state 2
 * that isForChat. It builds a parameter map: success status, receiver role label, message type,
 * contact id, and whether the foreground activity is RoomActivity. The map goes to
 * SalamStatManager. It never calls proceed, so no interceptor placed after it runs.
 */
package app.message.intercept;

import android.app.Activity;

import app.chat.user.UserCache;
import app.common.MapUtils;
import app.lifecycle.ForegroundTracker;
import app.support.RoleLabels;

import chat.message.MessageFactory;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;

import java.util.HashMap;

public final class SendStatInterceptor implements MessageFactory {
    @Override
    public final IMBaseMessage createMessage(PublishInterceptorChain publishInterceptorChain) {
        IMBaseMessage iMBaseMessage = publishInterceptorChain.getMessage();
        if (iMBaseMessage instanceof IMChatMessage) {
            IMChatMessage iMChatMessage = (IMChatMessage) iMBaseMessage;
            // Messages in any other state, or not for chat, return with no event sent.
            if (iMChatMessage.getState() == 2 && iMChatMessage.isForChat()) {
                HashMap hashMap = MapUtils.createMap("torririx_sendStatus_var", "success");
                User cachedUser = UserCache.INSTANCE.getCachedUser(iMChatMessage.getContactId());
                // A contact missing from UserCache gives null to roleLabel rather than a role
                // number.
                hashMap.put("torririx_receiverIdentity_var", RoleLabels.roleLabel(cachedUser != null ? Integer.valueOf(cachedUser.getUserRole()) : null));
                int type = iMChatMessage.getType();
                // Only type 1 ("word") and type 2 ("pic") set torririx_messType_var. Any other
                // type sends the event without that key.
                if (type == 1) {
                    hashMap.put("torririx_messType_var", "word");
                } else if (type == 2) {
                    hashMap.put("torririx_messType_var", "pic");
                }
                hashMap.put("torririx_beUserId_var", iMChatMessage.getContactId());
                Activity currentActivity = ForegroundTracker.getInstance().getCurrentActivity();
                String simpleName = currentActivity != null ? currentActivity.getClass().getSimpleName() : null;
                // A null foreground activity becomes an empty name, so the comparison below cannot
                // fail on null and yields "imPage".
                if (simpleName == null) {
                    simpleName = "";
                }
                // The simple class name must match exactly. A subclass named differently counts as
                // "imPage".
                hashMap.put("torririx_enterWay_var", simpleName.equals("RoomActivity") ? "room" : "imPage");
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                SalamStatManager.getInstance().statEvent("torririx_sendMessage", hashMap);
            }
        }
        return iMBaseMessage;
    }
}
