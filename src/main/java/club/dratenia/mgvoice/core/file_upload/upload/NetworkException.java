/*
 * Checked exception for a network failure, built from either a detail message or a wrapped
 * underlying cause.
 */
package club.dratenia.mgvoice.core.file_upload.upload;

/**
 * 网络异常
 */
public final class NetworkException extends Exception {

    public NetworkException(String detailMessage) {
        super(detailMessage);
    }

    public NetworkException(Throwable throwable) {
        super(throwable);
    }
}
