/*
 * Checked exception for a local client failure, built from either a detail message or a wrapped
 * cause.
 */
package club.dratenia.mgvoice.core.file_upload.upload;

/**
 * 本地客户端异常
 */
public final class ClientException extends Exception {

    public ClientException(String detailMessage) {
        super(detailMessage);
    }

    public ClientException(Throwable throwable) {
        super(throwable);
    }
}
