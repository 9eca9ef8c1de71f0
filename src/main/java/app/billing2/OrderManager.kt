/*
 * Keeps unfinished payment orders in memory, loads them from a Room database when constructed, and
 * retries each one on a 30-second main-thread timer. The init block queries unfinished orders on
 * the io scheduler and handles the result on the main thread. If any orders are found, it posts
 * reconfirmTask once, guarded by reconfirmScheduled. Each run sends each order down one path by
 * its state: 6 or more re-runs recharge, 3 to 5 re-processes the purchase, and below 3 re-verifies
 * the purchase or closes the order. updateOrderState and the task both persist changes through
 * syncOrder, which writes on io and ignores the outcome.
 */
package app.billing2

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.room.Room
import app.billing3.BillingManager
import app.common.context.AppContextHolder
import app.database.migrations.DatabaseMigrations
import club.dratenia.mgvoice.core.billing.GPOrder
import club.dratenia.mgvoice.core.billing.persistence.OrdersDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList

class OrderManager(private val billingManager: BillingManager) {
    /**
     * A copy-on-write list, so the loop in reconfirmTask iterates a snapshot, and removing an
     * order inside that loop neither throws nor skips entries.
     */
    val pendingOrders = CopyOnWriteArrayList<GPOrder>()
    val ordersDatabase =
        Room.databaseBuilder(AppContextHolder.getAppContext().applicationContext, OrdersDatabase::class.java, OrdersDatabase.PAY_DB_NAME)
            .addMigrations(DatabaseMigrations.MIGRATION_1_2)
            .addMigrations(DatabaseMigrations.MIGRATION_2_3)
            .build()
    /**
     * Bound to the main looper, so reconfirmTask and every reschedule of it run on the main
     * thread, the same thread that handles the init query result.
     */
    val handler = Handler(Looper.getMainLooper())
    val reconfirmTask = object : Runnable {
        override fun run() {
            // Stays true unless some order in this pass was re-sent for recharge. It is only
            // consulted when the list has emptied, to decide whether to clear the schedule.
            var shouldStop = true
            for (order in pendingOrders) {
                when {
                    // Branches are tested from the highest threshold down, so each order takes
                    // exactly one path. For example, state 7 only re-runs recharge, state 4 only
                    // re-processes, and state 1 only re-verifies.
                    order.safeState() >= 6 -> {
                        shouldStop = false
                        PayLogger.logPayEventWithDefaults(null, "reConfirm", order, 1)
                        // The recharge runs on io and its result is delivered on main to the
                        // billing manager's consumers. The order stays in the list, so it is sent
                        // again 30 s later if its state is still 6 or more.
                        billingManager.recharge(order)
                            .subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(billingManager.RechargeResultConsumer(order.purchase),
                                billingManager.PurchaseErrorConsumer(order))
                    }
                    order.safeState() >= 3 -> {
                        order.purchase?.run(billingManager::processPurchase)
                    }
                    order.safeState() < 3 -> {
                        // With a purchase attached, it is verified again. Without one there is
                        // nothing to verify, so the order is closed with state 9, removed and
                        // saved.
                        order.purchase?.run(BillingManager::verifyPurchase) ?: let {
                            order.state = 9
                            pendingOrders.remove(order)
                            // Once the last order is gone, the flag is cleared and pending posts
                            // are dropped, so a later query result can schedule the task again.
                            if (pendingOrders.isEmpty()) {
                                reconfirmScheduled = false
                                handler.removeCallbacks(this)
                            }
                            syncOrder(order)
                        }
                    }
                }
            }
            // Reposts itself every 30 s for as long as any order remains pending.
            if (!pendingOrders.isEmpty()) {
                handler.postDelayed(this, 30000L)
            } else if (shouldStop) {
                reconfirmScheduled = false
                handler.removeCallbacks(this)
            }
        }
    }
    /**
     * Guards init's onSuccess so that only one chain of posts is started. It is reset whenever the
     * list is found empty.
     */
    var reconfirmScheduled = false

    /**
     * Matches stored orders by paymentSeq and only ever raises their state, saving each raise. For
     * example, a stored state of 5 with a requested 3 is left unchanged and is not saved.
     */
    fun updateOrderState(pendingOrder: GPOrder, state: Int) {
        for (gpOrder in pendingOrders) {
            if (gpOrder.paymentSeq == pendingOrder.paymentSeq) {
                if (state > gpOrder.safeState()) {
                    gpOrder.state = state
                    syncOrder(gpOrder)
                }
            }
        }
        // The passed-in object receives the new state unconditionally, even when it is lower or
        // the order is not in the list.
        pendingOrder.state = state
    }

    @SuppressLint("CheckResult")
    fun syncOrder(order: GPOrder) {
        // Fire-and-forget: OrderSaveSubscriber does the save on io, and both success and error are
        // discarded, so a failed write leaves no trace here.
        Single.create(OrderSaveSubscriber(this, order))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Functions.emptyConsumer(), Functions.emptyConsumer<Throwable>())
    }

    /**
     * Runs after the property initializers above, so the database, handler and reconfirmTask
     * already exist when the query subscribes.
     */
    init {
        val rxQuery = ordersDatabase.orderDao()
            .observeUnfinishedOrders()
            .subscribeOn(Schedulers.io())
        rxQuery.observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<GPOrder>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: List<GPOrder>) {
                    // Appends to whatever is already in the list rather than replacing it.
                    pendingOrders.addAll(t)
                    if (!pendingOrders.isEmpty()) {
                        if (!reconfirmScheduled) {
                            reconfirmScheduled = true
                            // Removing any queued run before posting keeps at most one pending
                            // post of the task.
                            handler.removeCallbacks(reconfirmTask)
                            handler.postDelayed(reconfirmTask, 30000L)
                        }
                    }
                }

                // A failed load is ignored, and no reconfirm timer is started.
                override fun onError(e: Throwable) {
                }
            })
    }
}
