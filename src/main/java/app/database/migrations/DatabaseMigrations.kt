/*
 * Room migrations for the orders table, exposed as ready-made instances. Version 1 to 2 rebuilds
 * the table through a temporary copy. Version 2 to 3 adds one column in place. Each migration
 * assumes the database is already at its start version, so they apply in order.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {

    class Migration1To2 : Migration(1, 2) {

        // Recreates the orders table with the new schema, copying the existing rows over
        override fun migrate(database: SupportSQLiteDatabase) {

            // The rebuilt table keeps the old columns and adds a nullable sku column, with id as
            // an AUTOINCREMENT primary key.
            database.execSQL("CREATE TABLE IF NOT EXISTS `orders_temp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `payment_seq` TEXT, `order_id` TEXT, `sku_id` TEXT, `purchase_token` TEXT, `purchase_data` TEXT, `state` INTEGER, `sku` TEXT)")
            // id and sku are left out of the copy. Every copied row therefore gets a newly
            // generated id and a NULL sku.
            database.execSQL("INSERT INTO `orders_temp` (payment_seq, order_id, sku_id, purchase_token, purchase_data, state) " +
                    "SELECT payment_seq, order_id, sku_id, purchase_token, purchase_data, state FROM `orders`")
            // The old table has to be dropped before the rename, because the rename target name
            // must not already exist.
            database.execSQL("DROP TABLE `orders`")
            database.execSQL("ALTER TABLE `orders_temp` RENAME TO `orders`")
        }
    }

    class Migration2To3 : Migration(2, 3) {

        override fun migrate(database: SupportSQLiteDatabase) {
            // No default is given, so every existing row gets NULL in the new time column.
            database.execSQL("ALTER TABLE orders ADD COLUMN time TEXT;")
        }
    }


    val MIGRATION_1_2 = Migration1To2()
    val MIGRATION_2_3 = Migration2To3()

}
