package app.billing2;

import club.dratenia.mgvoice.core.billing.GPOrder;

import io.reactivex.SingleOnSubscribe;

public final class OrderDeleter implements SingleOnSubscribe {
    public final OrderManager repository;
    public final GPOrder order;

    public OrderDeleter(OrderManager repository, GPOrder order) {
        this.repository = repository;
        this.order = order;
    }

    /**
     * onSuccess receives the order only after the delete call returns. Any exception from the database
     * goes to onError instead.
     */
    @Override
    public final void subscribe(io.reactivex.SingleEmitter a_3Var) {
        OrderManager orderManager = this.repository;
        GPOrder gPOrder = this.order;
        try {
            orderManager.getOrdersDatabase().orderDao().delete(gPOrder);
            a_3Var.onSuccess(gPOrder);
        } catch (Exception e) {
            a_3Var.onError(e);
        }
    }
}
