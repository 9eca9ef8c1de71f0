/*
 * Message with no fields whose type code is Integer.MIN_VALUE (-2147483648).
 */
package club.dratenia.mgvoice.core.model.message;

public final class IMUnknownMessage extends IMBaseMessage {

    public IMUnknownMessage() {
        super(-2147483648);
    }
}
