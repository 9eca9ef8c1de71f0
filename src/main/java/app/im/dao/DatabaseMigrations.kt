/*
 * Room migrations that move a database schema from version 1 up to 6, one version per migration;
 * Room chains them when an upgrade spans several versions. @JvmField in the companion exposes each
 * migration as a static field for Java callers.
 */
package app.im.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class DatabaseMigrations {
    companion object {
        /**
         * Version 2 adds the user table, with a text primary key id and nullable icon, nick and
         * icon_plus columns.
         */
        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE `user` (\n" +
                            " `id` TEXT NOT NULL,\n" +
                            " `icon` TEXT,\n" +
                            " `nick` TEXT,\n" +
                            " `icon_plus` TEXT,\n" +
                            " PRIMARY KEY(`id`)\n" +
                            ")"
                )
            }
        }

        /**
         * Both added columns are nullable text, so existing user rows get NULL in each.
         */
        @JvmField
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE user ADD COLUMN avatar_box TEXT;")
                database.execSQL("ALTER TABLE user ADD COLUMN chat_box TEXT;")
            }
        }

        /**
         * Existing contact rows take 0 for is_show_read from the DEFAULT. The contact table must
         * already exist at version 3, since none of these migrations creates it.
         */
        @JvmField
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE contact ADD COLUMN is_show_read INTEGER DEFAULT 0;")
            }
        }

        /**
         * Existing contact rows get NULL for last_read_id.
         */
        @JvmField
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE contact ADD COLUMN last_read_id TEXT;")
            }
        }

        @JvmField
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // DROP INDEX without IF EXISTS fails when an index is absent, so a version 5
                // database must have both indexes.
                database.execSQL("DROP INDEX `index_message_client_id`;");
                database.execSQL("DROP INDEX `index_message_contact_id`;")
                // The composite (contact_id, ts) index takes the place of the dropped contact_id
                // index. IF NOT EXISTS lets both creates pass on a database that already has them.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_message_contact_id_ts` ON `message` (`contact_id`,`ts`);")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_message_state` ON `message` (`state`);")
            }
        }
    }
}
