/*
 * Message of type 1005 (TYPE_GOOD_RESULT) that has no fields of its own.
 */
package club.dratenia.mgvoice.core.model.message;

public final class IMAskGoodResultMessage extends IMBaseMessage {
    public IMAskGoodResultMessage() {
        super(1005);
    }
}
