/*
 * Times how long a room list of one type stays on screen before the user leaves it. Resuming the
 * owner stamps the start time for $type in FirstInRoomStat.timeMap. Pausing reports it as not
 * entered with rank 0, then drops the stamp.
 */
package club.dratenia.mgvoice.m_room.room.stat;

import android.os.SystemClock;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class FirstInRoomStat$attachLifeCycle$1 implements DefaultLifecycleObserver {
    public final int $type;

    public FirstInRoomStat$attachLifeCycle$1(int i) {
        this.$type = i;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        FirstInRoomStat.timeMap.put(this.$type, SystemClock.elapsedRealtime());
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        FirstInRoomStat.INSTANCE.reportFirstEnter(this.$type, false, 0);
        FirstInRoomStat.timeMap.remove(this.$type);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }
}
