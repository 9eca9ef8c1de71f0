/*
 * Switches a room service between a loading state and a polling state. With forceRefresh it shows
 * the binder's loading view, disposes the running polling subscription and cancels the pending
 * delay job. Otherwise it hides the loading view, starts a polling stream on the io scheduler when
 * a counter is set and no poll is live, and launches a new delay coroutine in the service's
 * lifecycle scope. The binder's active flag records the last state applied, so the loading view
 * changes only on a switch.
 */
package room.message;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.common2.DefaultValues;
import app.chat.view.UiUtilsKt;
import app.room.contract.RoomView;
import app.room.ui3.ViewUpdateAction;

import club.dratenia.mgvoice.m_room.room.ExitDelayTask;
import club.dratenia.mgvoice.m_room.room.RoomService;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.CoroutineDispatcher;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.functions.Functions;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.BuildersKt;

import io.reactivex.functions.Consumer;

import kotlinx.coroutines.Dispatchers;

import io.reactivex.internal.operators.observable.ObservableDelay;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableIntervalRange;

import io.reactivex.internal.observers.LambdaObserver;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class RoomServiceRefreshTask implements Runnable {
    public final boolean forceRefresh;
    public final RoomSocketClient owner;

    public RoomServiceRefreshTask(RoomSocketClient owner, boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
        this.owner = owner;
    }

    @Override
    public final void run() {
        RoomService roomService = this.owner.roomService;
        io.reactivex.disposables.Disposable socket;
        Job delayJob;
        if (this.forceRefresh) {
            RoomService.RoomServiceBinder binder = roomService.binder;
            if (binder != null) {
                // Loading is shown only on a switch from inactive to active, so a repeated refresh
                // does not show it again.
                if (!binder.active) {
                    RoomView listener = binder.listener;
                    if (listener != null) {
                        listener.showLoading2();
                    }
                }

                binder.active = true;
            }

            socket = roomService.socket;
            // Only a live subscription is disposed; the field keeps the disposed reference, which
            // the other branch treats as no poll running.
            if (socket != null && !socket.isDisposed()) {
                socket = roomService.socket;
                if (socket != null) {
                    socket.dispose();
                }
            }

            delayJob = roomService.delayJob;
            // The pending delay job is cancelled so it cannot fire while loading.
            if (delayJob != null && !delayJob.isCompleted()) {
                UiUtilsKt.cancelActiveJob(delayJob);
            }
        } else {
            RoomService.RoomServiceBinder binder = roomService.binder;
            if (binder != null) {
                if (binder.active) {
                    RoomView listener = binder.listener;
                    if (listener != null) {
                        listener.dismissLoading2();
                    }
                }

                binder.active = false;
            }

            // Polling starts only with a positive counter; zero or a negative value turns it off
            // and also keeps the division below from dividing by zero.
            if (DefaultValues.counter > 0) {
                socket = roomService.socket;
                if (socket == null || socket.isDisposed()) {
                    // A configured value of zero or less falls back to 60 seconds.
                    long configured = DefaultValues.intervalSeconds;
                    long interval = 60;
                    if (configured > 0) {
                        interval = configured;
                    }

                    long counter = DefaultValues.counter;
                    // Tick count is the total seconds divided by the counter, and the counter is
                    // also the period. Example: 60 seconds and a counter of 15 give 4 ticks,
                    // values 0 to 3, 15 seconds apart, the first one at once.
                    long count = interval / counter;
                    TimeUnit unit = TimeUnit.SECONDS;
                    Scheduler scheduler = Schedulers.io();
                    if (count < 0L) {
                        throw new IllegalArgumentException("count >= 0 required but it was " + count);
                    }

                    Observable observable;
                    // When the counter is larger than the interval, integer division gives 0 ticks
                    // (60 / 90 = 0), so an empty stream that completes with no delay is used
                    // instead.
                    if (count == 0L) {
                        Observable<Object> empty = ObservableEmpty.INSTANCE;
                        ObjectHelper.requireNonNull(unit, "unit is null");
                        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                        observable = new ObservableDelay<>(empty, 0L, unit, scheduler, false);
                    } else {
                        ObjectHelper.requireNonNull(unit, "unit is null");
                        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
                        long end = count - (long) 1;
                        long initialDelay = Math.max(0L, 0L);
                        long period = Math.max(0L, counter);
                        observable = new ObservableIntervalRange(0L, end, initialDelay, period, unit, scheduler);
                    }

                    // Each tick runs ViewUpdateAction with kind 1 on the room service; no error
                    // handler is given, so an error goes to the global RxJava error handler.
                    ViewUpdateAction action = new ViewUpdateAction(roomService, 1);
                    Consumer<Object> consumer = action::invoke;
                    LambdaObserver observer = new LambdaObserver(consumer, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    observable.subscribe(observer);
                    // Storing the observer lets the force-refresh branch dispose it and lets this
                    // branch see that a poll is running.
                    roomService.socket = observer;
                }
            }

            delayJob = roomService.delayJob;
            // Any unfinished delay job is cancelled before the new one replaces it, so the old one
            // does not run alongside it.
            if (delayJob != null && !delayJob.isCompleted()) {
                UiUtilsKt.cancelActiveJob(delayJob);
            }

            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(roomService);
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher mainContext = Dispatchers.getMain();
            // The coroutine runs ExitDelayTask on the main dispatcher with the service's exception
            // handler and belongs to the service's lifecycle scope, so it is cancelled when that
            // lifecycle is destroyed.
            roomService.delayJob = BuildersKt.launch(scope, CoroutineContext.Element.DefaultImpls.plus(mainContext, roomService.exceptionHandler), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new ExitDelayTask(roomService).invoke(c));
        }

    }
}
