/*
 * Maps each room chat message to the integer view type the adapter keys its row layouts on, by
 * testing the message's runtime class in a fixed order. Game messages are split further by the
 * game type they carry. Null input, a class not listed, or a game message that fails its checks
 * all yield 0.
 */
package chat.list;

import club.dratenia.mgvoice.m_room.model.RoomRebateMessage;
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;
import club.dratenia.mgvoice.m_room.model.message.CrystalAwardMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomAtMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomChatImageMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomChatTextMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomClientFollowMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomClientFollowOwnerMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomClientMicUpGuideMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomClientSendMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomClientShareGuideMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomCommonMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomDynamicExpressionMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomFamilyRecallOwnerMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomGiftInfoMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomNewRedPacketMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomRedPacketResultMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomUserGreetingMessage;
import club.dratenia.mgvoice.m_room.model.message.RoomWarnTextMessage;
import club.dratenia.mgvoice.m_room.model.message.game.RoomGame;
import club.dratenia.mgvoice.m_room.model.message.game.RoomGameMessage;
import club.dratenia.mgvoice.m_room.model.message.game.luckywheel.RoomLuckyWheelResultMessage;
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGameMessage;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

public final class RoomMessageTypeDelegate extends MultiTypeDelegate<Object> {
   @Override
   public final int getItemType(Object obj) {

      // The argument must be null or a BaseRoomMessage; any other object makes this cast throw
      // ClassCastException.
      BaseRoomMessage b = (BaseRoomMessage) obj;
      // 0 is the fallback type, returned whenever no branch below assigns a value.
      int i = 0;
      if (b != null) {
         // The first matching instanceof wins, so if one listed class extends another, the
         // subclass has to be tested above it or it would get the parent's type. Three classes
         // share type 3 in the chain below and so share one row kind.
         if (b instanceof RoomClientShareGuideMessage)
            i = 16;
         else if (b instanceof RoomClientMicUpGuideMessage)
            i = 17;
         else if (b instanceof RoomClientFollowOwnerMessage)
            i = 18;
         else if (b instanceof RoomClientFollowMessage)
            i = 5;
         else if (b instanceof RoomCommonMessage)
            i = 1;
         else if (b instanceof RoomChatImageMessage)
            i = 2;
         else if (b instanceof RoomChatTextMessage
                     || b instanceof RoomFamilyRecallOwnerMessage
                     || b instanceof RoomClientSendMessage)
            i = 3;
         else if (b instanceof RoomGiftInfoMessage)
            i = 4;
         else if (b instanceof RoomWarnTextMessage)
            i = 6;
         else if (b instanceof RoomAtMessage)
            i = 7;
         else if (b instanceof RoomUserGreetingMessage)
            i = 14;
         else if (b instanceof RoomGameMessage) {
            // A RoomGameMessage ends the chain here: even when it gets no type, none of the later
            // branches is tested, so it returns 0.
            RoomGameMessage g = (RoomGameMessage) b;
            RoomGame gm = g.getGame();
            // A missing game leaves the type at 0 instead of failing.
            if (gm != null) {
               int t = gm.getGameType();
               // Only game types 1 and 2 map to 8; for example type 2 returns 8 while type 3
               // returns 0.
               if (t == 1 || t == 2)
                  i = 8;
            }
         } else if (b instanceof RoomDynamicExpressionMessage)
            i = 9;
         else if (b instanceof RoomRoshamboGameMessage)
            i = 11;
         else if (b instanceof RoomLuckyWheelResultMessage)
            i = 12;
         else if (b instanceof CrystalAwardMessage)
            i = 13;
         else if (b instanceof RoomRebateMessage)
            i = 15;
         else if (b instanceof RoomNewRedPacketMessage)
            i = 19;
         else if (b instanceof RoomRedPacketResultMessage)
            i = 20;
      }
      return i;
   }
}
