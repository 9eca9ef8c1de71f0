package club.dratenia.mgvoice;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.badge.BadgeManager;

import kotlin.Lazy;

import kotlin.LazyKt;

/**
 * 负责桌面角标数字控制
 */
public class LauncherBadgeHelper implements DefaultLifecycleObserver, Observer<Integer> {

    public final Context context;

    /**
     * The supplier runs on the first getValue call, not when the helper is constructed.
     */
    public final Lazy unreadCount = (Lazy) LazyKt.lazy(UnreadNumSupplier.INSTANCE);

    public LauncherBadgeHelper(Context context) {
        this.context = context;
    }

    @Override
    public void onChanged(Integer count) {
        // A null count is ignored, so the launcher badge keeps its last number.
        if (count != null) {
            int safeCount = count;
            BadgeManager.INSTANCE.updateBadge(context, safeCount, null);
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // The lazy value is expected to be a LiveData of Integer. The cast is unchecked.
        LiveData<Integer> countLiveData = (LiveData<Integer>) unreadCount.getValue();
        if (countLiveData != null) {
            // observeForever is not bound to the owner's lifecycle. onDestroy must remove this
            // observer from the same LiveData, or updates keep arriving after destroy.
            countLiveData.observeForever(this);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        LiveData<Integer> countLiveData = (LiveData<Integer>) unreadCount.getValue();
        if (countLiveData != null) {
            countLiveData.removeObserver(this);
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        // nothing to do
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // nothing to do
    }
    @Override
    public void onStart(LifecycleOwner owner) {
        // nothing to do
    }
    @Override
    public void onStop(LifecycleOwner owner) {
        // nothing to do
    }
}
