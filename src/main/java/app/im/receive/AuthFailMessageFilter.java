/*
 * Intercepts authentication-failure messages and turns each into a main-thread
 * GotoLoginPageAction; any other message passes through. The action is launched in the coroutine
 * scope held by the IMManager, so the filter depends on that scope being set before such a message
 * arrives. An auth-failure message is swallowed either way, so later stages never see it. The
 * priority value of 60 is what the interceptor chain receives for ordering.
 */
package app.im.receive;

import club.dratenia.mgvoice.m_message.data.IMManager;
import club.dratenia.mgvoice.m_message.message.IMAuthFailMessage;
import club.dratenia.mgvoice.m_message.message.IMBaseMessage;

import chat.message.MessageInterceptor;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

public final class AuthFailMessageFilter implements MessageInterceptor {
    public final IMManager repository;

    public AuthFailMessageFilter(IMManager manager) {
        this.repository = manager;
    }

    @Override // chat.message.MessageInterceptor
    public final boolean accepts(IMBaseMessage message) {
        return message instanceof IMAuthFailMessage;
    }

    @Override // chat.message.MessageInterceptor
    public final void close() {
    }

    @Override // chat.message.MessageInterceptor
    public final IMBaseMessage process(IMBaseMessage message) {
        // Returning null drops the message. A message of any other type is returned unchanged so
        // the rest of the chain still handles it.
        if (message instanceof IMAuthFailMessage) {
            IMAuthFailMessage authFailMessage = (IMAuthFailMessage) message;
            CoroutineScope scope = this.repository.scope;
            // With no scope the auth failure is dropped without any navigation.
            if (scope == null) {
                return null;
            }
            GotoLoginPageAction action = new GotoLoginPageAction(this, authFailMessage);
            // The launch returns at once, so process does not wait for the action.
            // Dispatchers.getMain() makes action.run() execute on the main thread, whatever thread
            // delivered the message.
            BuildersKt.launch(scope, Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> { action.run(); return kotlin.Unit.INSTANCE; });
            return null;
        }
        return message;
    }

    @Override // chat.message.MessageInterceptor
    public final int priority() {
        return 60;
    }
}
