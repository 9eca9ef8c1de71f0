/*
 * Inserts one contact as a Callable so Room can run the write through a coroutine. call opens a
 * transaction on the DAO's database, inserts through contactInsertAdapter and returns the row id
 * boxed as a Long. If the insert throws, setTransactionSuccessful is skipped and endTransaction
 * rolls it back.
 */
package app.im.dao;

import club.dratenia.mgvoice.m_message.message.IMContact;

import java.util.concurrent.Callable;

public final class ContactInsertCallable implements Callable<Long> {
    public final IMContact contactInfo;

    public final ContactMessageDaoImpl dao;

    public ContactInsertCallable(ContactMessageDaoImpl contactMessageDaoImpl, IMContact iMContact) {
        this.dao = contactMessageDaoImpl;
        this.contactInfo = iMContact;
    }

    @Override // java.util.concurrent.Callable
    public final Long call() {
        ContactMessageDaoImpl contactMessageDaoImpl = this.dao;
        androidx.room.RoomDatabase database = contactMessageDaoImpl.database;
        database.beginTransaction();
        try {
            long e = contactMessageDaoImpl.contactInsertAdapter.insertAndReturnId(this.contactInfo);
            database.setTransactionSuccessful();
            return Long.valueOf(e);
        } finally {
            database.endTransaction();
        }
    }
}
