/*
 * Chain step: return chain.proceed to continue, or return a message to stop.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;

public interface MessageInterceptor {
    IMBaseMessage intercept(MessageChain chain);
}
