/*
 * Source for a single-value RxJava Single that uploads a voice file. On subscription, the file at
 * localPath is queued on the shared FileUploader with the "user" tag. PublishVoiceUploadCallback
 * gets the emitter and signals the uploaded info or an error to the thread blocked in
 * MediaUploadInterceptor.
 */
package app.message.intercept;

import club.dratenia.mgvoice.m_message.message.IMChatMessage;

import io.reactivex.SingleOnSubscribe;

import upload.FileUploader;

public final class VoiceUploadAction implements SingleOnSubscribe {
    public final MediaUploadInterceptor interceptor;
    public final String localPath;
    public final IMChatMessage message;

    public VoiceUploadAction(String str, MediaUploadInterceptor mediaUploadInterceptor, IMChatMessage iMChatMessage) {
        this.localPath = str;
        this.interceptor = mediaUploadInterceptor;
        this.message = iMChatMessage;
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        // Shares the single lazily created FileUploader with ImageUploadAction, so image and voice
        // uploads go through one uploader.
        FileUploader fileUploader = (FileUploader) ((kotlin.Lazy) MediaUploadInterceptor.uploadExecutor).getValue();
        fileUploader.enqueueFile(this.localPath, "user", new PublishVoiceUploadCallback(emitter, this.interceptor, this.message));
    }
}
