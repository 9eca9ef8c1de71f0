/*
 * Declares the two sync-table operations: storing one IMSyncData and reading all stored records
 * back.
 */
package app.im.dao;

import club.dratenia.mgvoice.m_message.message.IMSyncData;

import java.util.ArrayList;

public interface SyncDao {
    void insertSync(IMSyncData imSyncData);

    // 查询所有sync信息
    ArrayList<IMSyncData> getAllSyncs();
}
