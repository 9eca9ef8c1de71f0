/*
 * Reports how long a user looked at a room list before entering a room, with one timer per list
 * type. Start times live in timeMap, keyed by type, and countMap counts reports per type.
 * reportFirstEnter turns a pending start time into a stat event and then clears it. While this
 * object is registered as a dialog listener through showDialogObserver, showing a dialog wipes all
 * pending start times, so the next report for those types sends nothing.
 */
package club.dratenia.mgvoice.m_room.room.stat;

import android.os.SystemClock;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.common.resource.DialogController;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import androidx.collection.SparseArrayCompat;

import kotlin.jvm.internal.Intrinsics;

public final class FirstInRoomStat implements DialogController.DialogListener {
    public static final FirstInRoomStat INSTANCE = new FirstInRoomStat();
    
    public static final SparseArrayCompat<Long> timeMap = new SparseArrayCompat<>(2);
    /**
     * Missing keys read as 1, so the first report of a type sends count 1, the next sends 2, and
     * so on.
     */
    public static SparseArrayCompat<Integer> countMap = new SparseArrayCompat<>(2);
    
    // Registers this stat with the dialog controller while the owner is alive
    public static final DefaultLifecycleObserver showDialogObserver = new DefaultLifecycleObserver() {
        @Override
        public void onCreate(LifecycleOwner owner) {
            // Creates the shared listener list on first use. onDestroy removes only one
            // occurrence, so if two owners are created the instance is added twice.
            if (DialogController.INSTANCE.getListeners() == null) {
                DialogController.INSTANCE.setListeners(new ArrayList<>());
            }
            ArrayList tasks = DialogController.INSTANCE.getListeners();
            if (tasks != null) {
                tasks.add(FirstInRoomStat.INSTANCE);
            }
        }

        @Override
        public void onStart(LifecycleOwner owner) {
        }

        @Override
        public void onResume(LifecycleOwner owner) {
        }

        @Override
        public void onPause(LifecycleOwner owner) {
        }

        @Override
        public void onStop(LifecycleOwner owner) {
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            ArrayList tasks = DialogController.INSTANCE.getListeners();
            if (tasks != null) {
                tasks.remove(FirstInRoomStat.INSTANCE);
            }
        }
    };

    public final void reportFirstEnter(int type, boolean result, int roomRank) {
        String str;
        SparseArrayCompat<Long> map = timeMap;
        // Only reported when a start time was recorded for this type
        if (map.containsKey(type)) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Long startTime = map.get(type, 0L);
            Intrinsics.checkNotNullExpressionValue(startTime, "timeMap.get(type, 0)");
            // Elapsed milliseconds become seconds rounded half-up to three places: 2500 ms gives
            // 2.5 and then 2.500. Type 1 labels the list recommendList, type 2 newRoomLis, and any
            // other type gets an empty string.
            long longValue = elapsedRealtime - startTime.longValue();
            if (type == 1) {
                str = "recommendList";
            } else if (type != 2) {
                str = "";
            } else {
                str = "newRoomLis";
            }
            Integer count = countMap.get(type, 1);
            Pair[] pairs = {new Pair("torririx_roomPos_var", str), new Pair("torririx_time_var", Double.valueOf(new BigDecimal(((float) longValue) / 1000.0f).setScale(3, 4).doubleValue())), new Pair("torririx_isEnter_var", result ? "Y" : "N"), new Pair("torririx_roomRank_var", String.valueOf(roomRank)), new Pair("torririx_countNum_var", String.valueOf(count))};
            HashMap hashMap = MapsKt.hashMapOf(pairs);
            SalamStatManager.getInstance().statEvent("torririx_firstEnterRoom", hashMap);
            countMap.put(type, count.intValue() + 1);
        }
        // The entry is cleared even when nothing was recorded, so a second call for the same type
        // without a new start time sends nothing.
        timeMap.remove(type);
    }

    // Clears all recorded start times
    @Override
    public final void onShow() {
        timeMap.clear();
    }
}
