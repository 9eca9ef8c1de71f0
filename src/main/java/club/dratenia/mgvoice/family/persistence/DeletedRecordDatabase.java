package club.dratenia.mgvoice.family.persistence;

import androidx.room.p_2;

import app.family.cleanup.DeletedRecordDao;

/**
 * The schema and the DAO wiring live in DeletedRecordDatabase_Impl.
 */
public abstract class DeletedRecordDatabase extends p_2 {
  public abstract DeletedRecordDao deletedRecordDao();
}
