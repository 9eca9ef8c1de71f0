/*
 * Builds outgoing IMChatMessage objects, one method per message kind, all reached through the
 * single Companion instance. Each builder null-checks its arguments through Intrinsics, then
 * constructs the message from a fixed type code, the owner id, the sender id, the recipient id, a
 * session type and a ServerClock elapsed-millisecond reading. It then attaches the payload and a
 * local id. The local id comes from IMChatMessage.Companion.getLocalId, fed with the contact id,
 * the owner id, a fresh clock reading and, when there is a payload, the payload's hashCode. No
 * state is kept between calls, and every call returns a new message.
 */
package club.dratenia.mgvoice.core.model.message;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import app.util3.ServerClock;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IMMessageFactory {

    /**
     * Created once when the class loads. Callers reach every builder as
     * IMMessageFactory.Companion.newXxx(...).
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {

        }

        /**
         * The owner comes from UserCenterManager.getId() rather than a parameter, and it is used
         * as both owner and sender. The session type is fixed to "single" and the type code is
         * 202.
         */
        public final IMChatMessage newAskGoodFromMeMessage(String toId, IMAskGoodInfo data) {
            Intrinsics.checkParameterIsNotNull(toId, "");
            Intrinsics.checkParameterIsNotNull(data, "data");
            String id = UserCenterManager.getId();
            IMChatMessage imChatMessage = new IMChatMessage(202, id, id, toId, "single", ServerClock.getInstance().getElapsedMillis());
            imChatMessage.setData(data);
            // The clock is read a second time here, so the time inside the local id can trail the
            // constructor's timestamp by however long passed between the two reads. When two
            // messages share a contact, an owner and a millisecond, their local ids differ only if
            // the payload hashCodes differ.
            imChatMessage.setLocalId(IMChatMessage.Companion.getLocalId(imChatMessage.getContactId(), id, String.valueOf(ServerClock.getInstance().getElapsedMillis()), String.valueOf(data.hashCode())));
            // Every builder here sets state 1, except newIReadMessage.
            imChatMessage.setState(1);
            return imChatMessage;
        }

        /**
         * Type code 204. The sender is myId, so the message always appears to come from the owner.
         */
        public final IMChatMessage newGiftMessage(String myId, String toId, String sessionType, IMChatGift gift) {
            Intrinsics.checkParameterIsNotNull(myId, "");
            Intrinsics.checkParameterIsNotNull(toId, "");
            Intrinsics.checkParameterIsNotNull(sessionType, "sessionType");
            Intrinsics.checkParameterIsNotNull(gift, "gift");
            IMChatMessage imChatMessage = new IMChatMessage(204, myId, myId, toId, sessionType, ServerClock.getInstance().getElapsedMillis());
            imChatMessage.setData(gift);
            imChatMessage.setLocalId(IMChatMessage.Companion.getLocalId(imChatMessage.getContactId(), myId, String.valueOf(ServerClock.getInstance().getElapsedMillis()), String.valueOf(gift.hashCode())));
            imChatMessage.setState(1);
            return imChatMessage;
        }

        /**
         * Unlike most builders, this one takes a separate fromId, so the sender can differ from
         * the owner. The type code is 101.
         */
        public final IMChatMessage newIMOfficialTextLittleImage(String myId, String fromId, String toId, String sessionType, IMOfficialTextLittleImage msgData) {
            Intrinsics.checkParameterIsNotNull(myId, "");
            Intrinsics.checkParameterIsNotNull(fromId, "fromId");
            Intrinsics.checkParameterIsNotNull(toId, "");
            Intrinsics.checkParameterIsNotNull(sessionType, "sessionType");
            Intrinsics.checkParameterIsNotNull(msgData, "msgData");
            IMChatMessage imChatMessage = new IMChatMessage(101, myId, fromId, toId, sessionType, ServerClock.getInstance().getElapsedMillis());
            // Whatever data type the payload held before, it carries 101 after this line, which
            // matches the message's type code.
            msgData.setDataType(101);
            imChatMessage.setData(msgData);
            imChatMessage.setLocalId(IMChatMessage.Companion.getLocalId(imChatMessage.getContactId(), myId, String.valueOf(ServerClock.getInstance().getElapsedMillis()), String.valueOf(msgData.hashCode())));
            imChatMessage.setState(1);
            return imChatMessage;
        }

        /**
         * Type code 104. Here the local id is computed before the payload is attached, and no
         * state is set, so the state keeps whatever the IMChatMessage constructor gave it.
         */
        public final IMChatMessage newIReadMessage(String mineId, String toId, String sessionType, IMReadInfo imReadInfo) {
            Intrinsics.checkParameterIsNotNull(mineId, "mineId");
            Intrinsics.checkParameterIsNotNull(toId, "");
            Intrinsics.checkParameterIsNotNull(sessionType, "sessionType");
            Intrinsics.checkParameterIsNotNull(imReadInfo, "imReadInfo");
            IMChatMessage imChatMessage = new IMChatMessage(104, mineId, mineId, toId, sessionType, ServerClock.getInstance().getElapsedMillis());
            imChatMessage.setLocalId(IMChatMessage.Companion.getLocalId(imChatMessage.getContactId(), mineId, String.valueOf(ServerClock.getInstance().getElapsedMillis()), String.valueOf(imReadInfo.hashCode())));
            imChatMessage.setData(imReadInfo);
            return imChatMessage;
        }

        /**
         * Type code 2. The sender is always the owner.
         */
        public final IMChatMessage newImageMessage(String myId, String toId, String sessionType, IMImage image) {
            Intrinsics.checkParameterIsNotNull(myId, "");
            Intrinsics.checkParameterIsNotNull(toId, "");
            Intrinsics.checkParameterIsNotNull(sessionType, "sessionType");
            Intrinsics.checkParameterIsNotNull(image, "image");
            IMChatMessage imChatMessage = new IMChatMessage(2, myId, myId, toId, sessionType, ServerClock.getInstance().getElapsedMillis());
            imChatMessage.setData(image);
            imChatMessage.setLocalId(IMChatMessage.Companion.getLocalId(imChatMessage.getContactId(), myId, String.valueOf(ServerClock.getInstance().getElapsedMillis()), String.valueOf(image.hashCode())));
            imChatMessage.setState(1);
            return imChatMessage;
        }

        /**
         * The caller supplies the type code, and no payload is attached. For that reason the local
         * id uses the three-part getLocalId overload, which has no hash.
         */
        public final IMChatMessage newMessage(int messageType, String myId, String fromId, String toId, String sessionType) {
            Intrinsics.checkParameterIsNotNull(myId, "");
            Intrinsics.checkParameterIsNotNull(fromId, "fromId");
            Intrinsics.checkParameterIsNotNull(toId, "");
            Intrinsics.checkParameterIsNotNull(sessionType, "sessionType");
            // The contact id is worked out here from the owner, recipient and sender ids with
            // toContactId, instead of being read back from the constructed message as the other
            // builders do.
            String contactId = IMChatMessage.Companion.toContactId(myId, toId, fromId);
            IMChatMessage imChatMessage = new IMChatMessage(messageType, myId, fromId, toId, sessionType, ServerClock.getInstance().getElapsedMillis());
            imChatMessage.setLocalId(IMChatMessage.Companion.getLocalId(contactId, myId, String.valueOf(ServerClock.getInstance().getElapsedMillis())));
            imChatMessage.setState(1);
            return imChatMessage;
        }

        /**
         * Same shape as newAskGoodFromMeMessage: the owner comes from UserCenterManager, the
         * session is "single", and the type code is 201.
         */
        public final IMChatMessage newSendGoodFromMeMessage(String toId, IMGoodSendInfo data) {
            Intrinsics.checkParameterIsNotNull(toId, "");
            Intrinsics.checkParameterIsNotNull(data, "data");
            String id = UserCenterManager.getId();
            IMChatMessage imChatMessage = new IMChatMessage(201, id, id, toId, "single", ServerClock.getInstance().getElapsedMillis());
            imChatMessage.setData(data);
            imChatMessage.setLocalId(IMChatMessage.Companion.getLocalId(imChatMessage.getContactId(), id, String.valueOf(ServerClock.getInstance().getElapsedMillis()), String.valueOf(data.hashCode())));
            imChatMessage.setState(1);
            return imChatMessage;
        }

        /**
         * Type code 1. It takes a separate fromId, like newIMOfficialTextLittleImage.
         */
        public final IMChatMessage newTextMessage(String myId, String fromId, String toId, String sessionType, IMText text) {
            Intrinsics.checkParameterIsNotNull(myId, "");
            Intrinsics.checkParameterIsNotNull(fromId, "fromId");
            Intrinsics.checkParameterIsNotNull(toId, "");
            Intrinsics.checkParameterIsNotNull(sessionType, "sessionType");
            Intrinsics.checkParameterIsNotNull(text, "text");
            IMChatMessage imChatMessage = new IMChatMessage(1, myId, fromId, toId, sessionType, ServerClock.getInstance().getElapsedMillis());
            imChatMessage.setData(text);
            imChatMessage.setLocalId(IMChatMessage.Companion.getLocalId(imChatMessage.getContactId(), myId, String.valueOf(ServerClock.getInstance().getElapsedMillis()), String.valueOf(text.hashCode())));
            imChatMessage.setState(1);
            return imChatMessage;
        }

        /**
         * Type code 4. The local id is computed before the video payload is attached, which is
         * harmless because the hash is taken from the argument itself.
         */
        public final IMChatMessage newVideoMessage(String myId, String toId, String sessionType, IMVideo video) {
            Intrinsics.checkParameterIsNotNull(myId, "");
            Intrinsics.checkParameterIsNotNull(toId, "");
            Intrinsics.checkParameterIsNotNull(sessionType, "sessionType");
            Intrinsics.checkParameterIsNotNull(video, "video");
            IMChatMessage imChatMessage = new IMChatMessage(4, myId, myId, toId, sessionType, ServerClock.getInstance().getElapsedMillis());
            imChatMessage.setLocalId(IMChatMessage.Companion.getLocalId(imChatMessage.getContactId(), myId, String.valueOf(ServerClock.getInstance().getElapsedMillis()), String.valueOf(video.hashCode())));
            imChatMessage.setData(video);
            imChatMessage.setState(1);
            return imChatMessage;
        }

        /**
         * Type code 3. The sender is always the owner.
         */
        public final IMChatMessage newVoiceMessage(String myId, String toId, String sessionType, IMVoice voice) {
            Intrinsics.checkParameterIsNotNull(myId, "");
            Intrinsics.checkParameterIsNotNull(toId, "");
            Intrinsics.checkParameterIsNotNull(sessionType, "sessionType");
            Intrinsics.checkParameterIsNotNull(voice, "voice");
            IMChatMessage imChatMessage = new IMChatMessage(3, myId, myId, toId, sessionType, ServerClock.getInstance().getElapsedMillis());
            imChatMessage.setData(voice);
            imChatMessage.setLocalId(IMChatMessage.Companion.getLocalId(imChatMessage.getContactId(), myId, String.valueOf(ServerClock.getInstance().getElapsedMillis()), String.valueOf(voice.hashCode())));
            imChatMessage.setState(1);
            return imChatMessage;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
