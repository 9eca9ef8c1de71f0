package app.common;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.concurrent.TimeUnit;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Scheduler;

public final class ThrottledAdapterHelper {

    public static final ThrottledAdapterHelper INSTANCE = new ThrottledAdapterHelper();

    /**
     * Only the first adapter item click in any 500 ms window is emitted; the window is timed on the
     * io scheduler.
     */
    public static final Observable createThrottledObservable(BaseQuickAdapter adapter) {
        final ItemClickObservable observable = new ItemClickObservable(adapter);
        final TimeUnit unit = TimeUnit.MILLISECONDS;
        final Scheduler scheduler = Schedulers.io();
        // Both checks run on fixed values declared just above.
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return observable.throttleFirst(500L, unit, scheduler);
    }
}
