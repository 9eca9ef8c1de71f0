/*
 * Sorts chat messages by timestamp for any element type by casting each element to IMChatMessage,
 * so equal timestamps compare as 0.
 */
package club.dratenia.mgvoice.core.model.message;

import java.util.Comparator;

// Orders messages newest first.
public final class MessageTimeComparator<T> implements Comparator<T> {
    public static final MessageTimeComparator timeDescComparator = new MessageTimeComparator();

    @Override
    public int compare(T first, T second) {
        // An element that is not an IMChatMessage throws ClassCastException here.
        IMChatMessage message = (IMChatMessage) first;
        IMChatMessage message2 = (IMChatMessage) second;
        if (message.getTimeMs() > message2.getTimeMs()) {
            return -1;
        }
        return message.getTimeMs() == message2.getTimeMs() ? 0 : 1;
    }
}
