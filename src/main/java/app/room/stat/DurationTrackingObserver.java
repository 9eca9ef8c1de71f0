/*
 * Records a start time for key in FirstEnterRoomStat.durations on each resume, and on pause calls
 * FirstEnterRoomStat.recordFirstEnter for that key and then drops the entry. The durations state
 * is shared by every observer, so two observers with the same key overwrite each other's entry.
 */
package app.room.stat;

import android.os.SystemClock;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * onResume 记录当前时间
 * onPause 处理并移除该记录
 */
public final class DurationTrackingObserver implements DefaultLifecycleObserver {

    public final int key;

    public DurationTrackingObserver(int key) {
        this.key = key;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // SystemClock.elapsedRealtime is monotonic and keeps counting during sleep, so later time
        // differences hold across clock changes.
        FirstEnterRoomStat.durations
                .put(key, SystemClock.elapsedRealtime());
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        // This runs before the remove below, so the time stored by onResume is still present
        // during the call.
        FirstEnterRoomStat.recordFirstEnter(key, 0, false);
        FirstEnterRoomStat.durations
                .remove(key);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }
}
