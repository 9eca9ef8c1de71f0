/*
 * Creates an IMBaseMessage from a ReceiveChain and inherits RecordCleanupDelegate's methods.
 */
package app.message.sync;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;

import app.im.invite.RecordCleanupDelegate;

public interface MessageFactory extends RecordCleanupDelegate {

    IMBaseMessage createMessage(ReceiveChain chain);
    
}
