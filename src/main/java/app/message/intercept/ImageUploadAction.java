/*
 * Source for a single-value RxJava Single that uploads an image file. When the Single is
 * subscribed, the file at localPath is queued on the shared FileUploader with the "static" tag.
 * PublishImageUploadCallback receives the emitter and signals the result or error to whoever waits
 * on the Single.
 */
package app.message.intercept;

import club.dratenia.mgvoice.m_message.message.IMChatMessage;

import io.reactivex.SingleOnSubscribe;

import upload.FileUploader;

public final class ImageUploadAction implements SingleOnSubscribe {
    public final MediaUploadInterceptor interceptor;
    public final String localPath;
    public final IMChatMessage message;

    public ImageUploadAction(String str, MediaUploadInterceptor mediaUploadInterceptor, IMChatMessage iMChatMessage) {
        this.localPath = str;
        this.interceptor = mediaUploadInterceptor;
        this.message = iMChatMessage;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        // The first getValue creates the FileUploader. Later calls, from image or voice uploads,
        // reuse the same instance.
        FileUploader fileUploader = (FileUploader) ((kotlin.Lazy) MediaUploadInterceptor.uploadExecutor).getValue();
        fileUploader.enqueueFile(this.localPath, "static", new PublishImageUploadCallback(emitter, this.interceptor, this.message));
    }
}
