/*
 * Abstract Room database for stored orders: it names its file "pay.db" and exposes one DAO through
 * orderDao(), which OrdersDatabase_Impl implements with a lazily created OrderDaoImpl.
 */
package club.dratenia.mgvoice.core.billing.persistence;

import androidx.annotation.Keep;
import androidx.room.RoomDatabase;

import app.database.migrations.OrderDao;

@Keep
public abstract class OrdersDatabase extends RoomDatabase {

    public static final String PAY_DB_NAME = "pay.db";

    public static final Companion Companion = new Companion();

    public abstract OrderDao orderDao();

    public static final class Companion {
    }
}
