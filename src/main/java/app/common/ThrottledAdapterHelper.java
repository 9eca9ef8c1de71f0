package app.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.internal.measurement.mc_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.image.ComponentProvider;
import app.image.ListHolder;
import checks.DebugLogger;
import operators.ScheduledObservable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

public final class ThrottledAdapterHelper implements ComponentProvider {

    public static final ThrottledAdapterHelper INSTANCE = new ThrottledAdapterHelper();

    /**
     * Adapter item clicks are delivered through a ScheduledObservable on IoScheduler.INSTANCE.
     */
    public static final Observable createThrottledObservable(BaseQuickAdapter adapter) {
        final ItemClickObservable observable = new ItemClickObservable(adapter);
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        final Scheduler scheduler = Schedulers.io();
        // Both checks run on fixed values declared just above.
        DebugLogger.checkNotNull("unit is null", unit);
        DebugLogger.checkNotNull("scheduler is null", scheduler);
        return new ScheduledObservable(observable, scheduler);
    }

    @Override
    public Object provide() {
        List items = ListHolder.items;
        return mc_2.b.get().v0();
    }
}
