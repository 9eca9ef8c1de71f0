/*
 * Unchecked exception carrying a message and its cause, so callers need not declare it.
 */
package club.dratenia.mgvoice.m_room.room.handler;

public final class RoomGiftException extends RuntimeException {
    public RoomGiftException(String str, Throwable th) {
        super(str, th);
    }
}
