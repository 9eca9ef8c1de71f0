/*
 * Declares a Room database whose single access point is the DeletedRecordDao.
 */
package club.dratenia.mgvoice.family.persistence;

import androidx.room.RoomDatabase;

import app.family.cleanup.DeletedRecordDao;

public abstract class DeletedRecordDatabase extends RoomDatabase {
  public abstract DeletedRecordDao deletedRecordDao();
}
