package app.im.publish;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.publish.IMPublishException;

import kotlin.ResultKt;

public final class IMPublishErrorHandler {
    public final nx.h_2 callback;
    public final IMBaseMessage message;

    public IMPublishErrorHandler(IMBaseMessage iMBaseMessage, nx.h_2 continuation) {
        this.message = iMBaseMessage;
        this.callback = continuation;
    }

    /**
     * Builds an IMPublishException carrying code and passes it to callback.d as a Kotlin failure
     * result, only when callback.z() returns true.
     */
    public final void onPublishError(int code, String errorMessage) {
        if (this.callback.z()) {
            IMPublishException iMPublishException = new IMPublishException(errorMessage);
            iMPublishException.errorCode = code;
            this.callback.d(ResultKt.createFailure(iMPublishException));
        }
    }
}
