/*
 * Builds the per-user Room database for IM data; callers get an instance from Factory.create and
 * then take its DAOs from it.
 */
package club.dratenia.mgvoice.m_message.persistence

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.im.dao.ContactDao
import app.im.dao.DatabaseMigrations
import app.im.dao.IMDao
import app.im.dao.SyncDao
import app.im.dao.UserDao

abstract class IMDatabase : RoomDatabase() {
  abstract fun getMessageDao(): IMDao

  abstract fun getContactDao(): ContactDao

  abstract fun getSessionDao(): SyncDao

  abstract fun getRecommendDao(): UserDao

  companion object Factory {
    /**
     * Each call builds a new instance on the file im_<uid>.db, so each user id gets its own file,
     * and a null uid gives im_null.db.
     */
    fun create(context: Context, uid: String?): IMDatabase {
      return Room.databaseBuilder(
        context.applicationContext,
        IMDatabase::class.java, "im_${uid}.db"
      ).apply {
        // Room runs these migrations in sequence on upgrade, so a version 3 file passes through
        // MIGRATION_3_4 and each later step in order.
        addMigrations(DatabaseMigrations.MIGRATION_1_2)
        addMigrations(DatabaseMigrations.MIGRATION_2_3)
        addMigrations(DatabaseMigrations.MIGRATION_3_4)
        addMigrations(DatabaseMigrations.MIGRATION_4_5)
        addMigrations(DatabaseMigrations.MIGRATION_5_6)
      }.build()

    }

  }
}
