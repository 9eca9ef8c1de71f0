/*
 * Shared Room statement, reused across calls, that sets order id, state, token, purchase data and
 * time on every row with a given payment sequence; OrderDaoImpl.updateOrder binds its six
 * placeholders in order.
 */
package app.database.migrations;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OrderUpdateQuery extends SharedSQLiteStatement {

  public OrderUpdateQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    final String query = "UPDATE orders SET order_id = ?, state = ?, purchase_token = ?, purchase_data = ?, time = ? WHERE payment_seq = ?";
    return query;
  }
}
