/*
 * Checked exception that carries only a detail message for an invalid argument.
 */
package club.dratenia.mgvoice.core.file_upload.upload;

/**
 * 非法参数异常
 */

public final class ArgumentException extends Exception {

    public ArgumentException(String detailMessage) {
        super(detailMessage);
    }
}
