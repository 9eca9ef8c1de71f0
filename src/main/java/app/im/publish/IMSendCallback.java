package app.im.publish;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;

import py.a_2;
import py.k_2;

public final class IMSendCallback implements a_2 {
    public final IMPublishErrorHandler handler;

    public IMSendCallback(IMPublishErrorHandler iMPublishErrorHandler) {
        this.handler = iMPublishErrorHandler;
    }

    /**
     * Failure path: prints the throwable, uses "unknow error" when there is no throwable or
     * message, and always reports code 0.
     */
    @Override // py.a_2
    public final void a(k_2 token, Throwable throwable) {
        if (throwable != null) {
            throwable.printStackTrace();
        }
        String message = throwable != null ? throwable.getMessage() : null;
        if (message == null) {
            message = "unknow error";
        }
        this.handler.onPublishError(0, message);
    }

    /**
     * Success path: sets state 2 on chat messages first, then passes the message to continuation.d
     * only when z() returns true.
     */
    @Override // py.a_2
    public final void b(k_2 token) {
        IMPublishErrorHandler iMPublishErrorHandler = this.handler;
        nx.h_2 continuation = iMPublishErrorHandler.callback;
        IMBaseMessage iMBaseMessage = iMPublishErrorHandler.message;
        if (iMBaseMessage instanceof IMChatMessage) {
            ((IMChatMessage) iMBaseMessage).setState(2);
        }
        if (continuation.z()) {
            continuation.d(iMBaseMessage);
        }
    }
}
