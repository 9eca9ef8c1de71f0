package app.im.dao;

import app.im.coroutine.GetAllContactInfoContinuation;
import club.dratenia.mgvoice.m_message.message.IMContact;

/**
 * updateContact and getAllContactsList return Object and complete through a continuation.
 */
public interface ContactDao {
    long insertContact(IMContact imContact);

    Object updateContact(IMContact imContact, kotlin.coroutines.jvm.internal.SuspendLambda continuation);

    void deleteContact(String contactId);

    Object getAllContactsList(GetAllContactInfoContinuation getAllContactInfoContinuation);
}
