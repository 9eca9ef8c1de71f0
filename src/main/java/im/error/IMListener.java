/*
 * Callback contract for IM traffic, which delivers typed string events and parsed messages
 * separately.
 */
package im.error;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;

public interface IMListener {
    void onEvent(String type, String content);

    void onMessage(IMBaseMessage message);
}
