package app.billing2;

import club.dratenia.mgvoice.core.billing.GPOrder;

import qv.o_2;

public final class OrderDeleter implements o_2 {
    public final OrderManager repository;
    public final GPOrder order;

    public OrderDeleter(OrderManager repository, GPOrder order) {
        this.repository = repository;
        this.order = order;
    }

    /**
     * b receives the order only after the delete call returns. Any exception from the database
     * goes to a instead.
     */
    @Override
    public final void a(fw.a_2.a_3 a_3Var) {
        OrderManager orderManager = this.repository;
        GPOrder gPOrder = this.order;
        try {
            orderManager.ordersDatabase.orderDao().delete(gPOrder);
            a_3Var.b(gPOrder);
        } catch (Exception e) {
            a_3Var.a(e);
        }
    }
}
