package app.common;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.internal.measurement.mc_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.image.ComponentProvider;
import app.image.ListHolder;
import checks.DebugLogger;
import operators.ScheduledObservable;
import schedulers.IoScheduler;
import reactive.GiftObservable;
import reactive.GiftScheduler;

public final class ThrottledAdapterHelper implements ComponentProvider {

    public static final ThrottledAdapterHelper INSTANCE = new ThrottledAdapterHelper();

    /**
     * Adapter item clicks are delivered through a ScheduledObservable on IoScheduler.INSTANCE.
     */
    public static final GiftObservable createThrottledObservable(BaseQuickAdapter adapter) {
        final ItemClickObservable observable = new ItemClickObservable(adapter);
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        final GiftScheduler scheduler = IoScheduler.INSTANCE;
        // Both checks run on fixed values declared just above.
        DebugLogger.checkNotNull("unit is null", unit);
        DebugLogger.checkNotNull("scheduler is null", scheduler);
        return new ScheduledObservable(observable, scheduler);
    }

    @Override
    public Object zza() {
        List items = ListHolder.items;
        return mc_2.b.get().v0();
    }
}
