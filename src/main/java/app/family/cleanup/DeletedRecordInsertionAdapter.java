/*
 * Binds DeletedRecord entities to an upsert into deleted_records for Room's insertion adapter,
 * which compiles createQuery and calls bind for each entity.
 */
package app.family.cleanup;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import club.dratenia.mgvoice.family.model.DeletedRecord;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeletedRecordInsertionAdapter extends EntityInsertionAdapter {

    public DeletedRecordInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes a row that clashes with a uniqueness constraint replace the stored one
        // instead of failing.
        return "INSERT OR REPLACE INTO `deleted_records` (`user_id`,`record_id`,`created_at`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Placeholders 1 to 3 follow the column order of createQuery; null ids are bound as SQL
        // NULL, while created_at is always bound as a number.
        DeletedRecord record = (DeletedRecord) entity;
        if (record.getUserId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, record.getUserId());
        }
        if (record.getRecordId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, record.getRecordId());
        }
        statement.bindLong(3, record.getCreated());
    }

}
