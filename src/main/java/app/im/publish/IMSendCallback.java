/*
 * Adapts Paho's publish result to the coroutine held by an IMPublishErrorHandler. Success marks
 * chat messages with state 2 and resumes the continuation with the message. Failure resumes it
 * with an IMPublishException.
 */
package app.im.publish;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public final class IMSendCallback implements IMqttActionListener {
    public final IMPublishErrorHandler handler;

    public IMSendCallback(IMPublishErrorHandler iMPublishErrorHandler) {
        this.handler = iMPublishErrorHandler;
    }

    @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
    public final void onFailure(IMqttToken token, Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
        // A null throwable, or one with no message, becomes the fixed text unknow error. The error
        // code passed here is always 0.
        String message = throwable != null ? throwable.getMessage() : null;
        if (message == null) {
            message = "unknow error";
        }
        this.handler.onPublishError(0, message);
    }

    @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
    public final void onSuccess(IMqttToken token) {
        IMPublishErrorHandler iMPublishErrorHandler = this.handler;
        kotlinx.coroutines.CancellableContinuation continuation = iMPublishErrorHandler.callback;
        IMBaseMessage iMBaseMessage = iMPublishErrorHandler.message;
        // Only an IMChatMessage has its state set. Other message types are returned unchanged.
        if (iMBaseMessage instanceof IMChatMessage) {
            ((IMChatMessage) iMBaseMessage).setState(2);
        }
        // Skipped when the continuation was cancelled or already resumed, since a second resume
        // would throw.
        if (continuation.isActive()) {
            // The message itself is passed as the successful result value.
            continuation.resumeWith(iMBaseMessage);
        }
    }
}
