/*
 * Checked exception carrying an optional message and a public mutable int errorCode.
 */
package club.dratenia.mgvoice.m_message.publish;

public final class IMPublishException extends Exception {

    public int errorCode;

    public IMPublishException() {
    }

    public IMPublishException(String str) {
        super(str);
    }
}
