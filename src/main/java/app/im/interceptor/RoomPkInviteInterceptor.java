/*
 * Shows a room PK invitation notice through the room provider. It uses the invitation's timeout,
 * room id and invitation id, plus the localised text when there is any. Invite messages are always
 * consumed, even when data is missing. Other messages are passed down the chain.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider;
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager;
import club.dratenia.mgvoice.core.model.im.IMMultiLangText;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMRoomPKInviteMessage;

import app.im.invite.InviteData;
import app.im.invite.Invitation;

public final class RoomPkInviteInterceptor implements MessageInterceptor {
    @Override
    public IMBaseMessage intercept(MessageChain chain) {
        IMBaseMessage message = chain.message;
        if (message instanceof IMRoomPKInviteMessage) {
            do {
                InviteData in = ((IMRoomPKInviteMessage) message).getInviteData();
                // Each missing level (invite data, invitation, id, room id) breaks out of the
                // do/while(false) without showing a notice.
                if (in == null) {
                    break;
                }
                Invitation inv = in.getInvitation();
                if (inv == null) {
                    break;
                }
                String id = inv.getId();
                String roomId = inv.getRoomId();
                // Both identifiers are required, since showRoomNotice receives them directly.
                if (id == null || roomId == null) {
                    break;
                }
                // The text is optional: with no content, null is passed as the notice text.
                String localText = null;
                IMMultiLangText content = in.getContent();
                if (content != null) {
                    localText = content.getLocalText();
                }
                int timeout = inv.getTimeOut();
                IRoomProvider roomProvider = RoomProviderManager.sIRoomProvider;
                if (roomProvider != null) {
                    // The notice is skipped when the static room provider is null.
                    roomProvider.showRoomNotice(timeout, roomId, id, localText);
                }
            } while (false);
            // Returned without chain.proceed whether or not a notice was shown, so invalid invites
            // are dropped as well.
            return message;
        }
        return chain.proceed(message);
    }

}
