/*
 * Builds the value for MediaUploadInterceptor's lazy uploadExecutor: a new FileUploader with
 * argument 2.
 */
package app.message.intercept;

import upload.FileUploader;

public final class ExecutorFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new FileUploader(2);
    }
}
