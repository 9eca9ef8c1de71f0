package app.database.migrations;

import androidx.room.p_2;
import androidx.room.u_2;

public final class OrderUpdateQuery extends u_2 {

  public OrderUpdateQuery(p_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // The placeholder order must match the bind indexes in OrderDaoImpl.updateOrder, with
    // payment_seq sixth.
    final String query = "UPDATE orders SET order_id = ?, state = ?, purchase_token = ?, purchase_data = ?, time = ? WHERE payment_seq = ?";
    return query;
  }
}
