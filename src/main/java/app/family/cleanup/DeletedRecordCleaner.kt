/*
 * Holds one process-wide instance wrapping a Room database and stores deleted records through its
 * DAO. close shuts the database and clears the instance, so the next getInstance opens a new one.
 */
package app.family.cleanup

import android.content.Context
import androidx.room.Room
import app.im.invite.RecordCleanupDelegate
import club.dratenia.mgvoice.family.model.DeletedRecord
import club.dratenia.mgvoice.family.persistence.DeletedRecordDatabase

/**
 * 删除记录存储
 *
 * 功能：
 * 1. 将DeletedRecord写入本地数据库
 * 2. 数据库访问对象不可用时返回-1
 */
internal class DeletedRecordCleaner(val database: DeletedRecordDatabase) : RecordCleanupDelegate {

    suspend fun cleanUpRecord(record: DeletedRecord): Long {
        // Returns the DAO insert's result, or -1 if the DAO is null.
        return database.deletedRecordDao()?.insertDeletedRecord(record) ?: -1L
    }

    override fun close() {
        database.close()
        instance = null
    }

    companion object {
        @Volatile
        private var instance: DeletedRecordCleaner? = null

        fun getInstance(context: Context): DeletedRecordCleaner {
            // The volatile fast path skips the lock once the instance is built; the re-check
            // inside stops two threads from both building a database.
            return instance ?: synchronized(this) {
                instance?.let { return@synchronized it }
                val db = Room.databaseBuilder(
                    context.applicationContext,
                    DeletedRecordDatabase::class.java, "deleted_record.db"
                ).build()
                DeletedRecordCleaner(db).also { instance = it }
            }
        }
    }
}
