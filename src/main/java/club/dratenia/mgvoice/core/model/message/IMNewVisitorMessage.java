/*
 * Business message marked with type code 1011 and carrying no fields of its own.
 */
package club.dratenia.mgvoice.core.model.message;

public final class IMNewVisitorMessage extends IMBaseBizMessage {
    public IMNewVisitorMessage() {
        super(1011);
    }
}
