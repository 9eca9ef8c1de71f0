/*
 * Links a publish attempt to the coroutine awaiting it by holding the message and its
 * continuation. A publish error resumes that continuation with a failure carrying the code and
 * text.
 */
package app.im.publish;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.publish.IMPublishException;

import kotlin.ResultKt;

public final class IMPublishErrorHandler {
    public final kotlinx.coroutines.CancellableContinuation callback;
    public final IMBaseMessage message;

    public IMPublishErrorHandler(IMBaseMessage iMBaseMessage, kotlinx.coroutines.CancellableContinuation continuation) {
        this.message = iMBaseMessage;
        this.callback = continuation;
    }

    public final void onPublishError(int code, String errorMessage) {
        // Resumes only while the continuation is active, so a cancelled or already resumed waiter
        // is left alone.
        if (this.callback.isActive()) {
            IMPublishException iMPublishException = new IMPublishException(errorMessage);
            // The code is stored on the exception so the awaiting caller can read it from the
            // failure.
            iMPublishException.errorCode = code;
            this.callback.resumeWith(ResultKt.createFailure(iMPublishException));
        }
    }
}
