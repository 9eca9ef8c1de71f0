/*
 * Publish-chain step that uploads local media before a chat message goes further. An image or
 * voice whose URL is empty is uploaded through a blocking RxJava Single built on ImageUploadAction
 * or VoiceUploadAction, and the returned URL is written back into the message data. If the upload
 * fails, the message gets state 5 and the chain stops here. Otherwise, or when there is nothing to
 * upload, the message goes on through proceed.
 */
package app.message.intercept;

import app.binding2.ImagePipelineInitializer;

import chat.message.MessageFactory;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.message.IMData;
import club.dratenia.mgvoice.m_message.message.IMImage;
import club.dratenia.mgvoice.m_message.message.IMVoice;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import upload.UploadedImageInfo;

public final class MediaUploadInterceptor implements MessageFactory {
    /**
     * SYNCHRONIZED mode means concurrent first uses from several publishing threads still create
     * exactly one FileUploader.
     */
    public static final Object uploadExecutor = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new ExecutorFactory());
    public final CoroutineScope sender;

    public MediaUploadInterceptor(CoroutineScope coroutineScope) {
        this.sender = coroutineScope;
    }

    @Override
    public final IMBaseMessage createMessage(PublishInterceptorChain publishInterceptorChain) {
        IMBaseMessage iMBaseMessage = publishInterceptorChain.getMessage();
        if (iMBaseMessage instanceof IMChatMessage) {
            IMChatMessage iMChatMessage = (IMChatMessage) iMBaseMessage;
            IMData contentType = iMChatMessage.getData();
            if (contentType instanceof IMImage) {
                // An empty URL is what triggers an upload. A message whose URL is already set,
                // such as one sent again after uploading, skips straight to proceed. getUrl must
                // not return null, because a NullPointerException here is outside the try and
                // escapes createMessage.
                if (((IMImage) contentType).getUrl().length() == 0) {
                    try {
                        IMChatMessage message = (IMChatMessage) iMBaseMessage;
                        ImageUploadAction publishAction = new ImageUploadAction(((IMImage) contentType).getLocalPath(), this, message);
                        io.reactivex.Single async = new io.reactivex.internal.operators.single.SingleCreate<>(publishAction);
                        // blockingGet holds the calling thread until the upload callback signals
                        // the emitter. An error signalled there is thrown and lands in the catch
                        // below.
                        UploadedImageInfo info = (UploadedImageInfo) async.blockingGet();
                        ((IMImage) contentType).setUrl(info.getUrl());
                        ImagePipelineInitializer pipeline = ImagePipelineInitializer.instance;
                        String url = ((IMImage) contentType).getUrl();
                        // This call is inside the try, so a failure here also marks the message
                        // with state 5, even though the URL is already set.
                        pipeline.downloadToFile(new File(((IMImage) contentType).getLocalPath()), url);
                    } catch (Exception e) {
                        // The early return skips proceed, so later interceptors never see a
                        // message whose upload failed.
                        iMChatMessage.setState(5);
                        return iMBaseMessage;
                    }
                }
            } else if (contentType instanceof IMVoice) {
                if (((IMVoice) contentType).getUrl().length() == 0) {
                    try {
                        IMChatMessage message2 = (IMChatMessage) iMBaseMessage;
                        // Same flow as for images, but nothing is handed to the image pipeline
                        // after the URL is set.
                        VoiceUploadAction uploadCallable = new VoiceUploadAction(((IMVoice) contentType).getLocalPath(), this, message2);
                        io.reactivex.Single future = new io.reactivex.internal.operators.single.SingleCreate<>(uploadCallable);
                        ((IMVoice) contentType).setUrl(((UploadedImageInfo) future.blockingGet()).getUrl());
                    } catch (Exception e) {
                        iMChatMessage.setState(5);
                        return iMBaseMessage;
                    }
                }
            }
        }
        return publishInterceptorChain.proceed(iMBaseMessage);
    }
}
