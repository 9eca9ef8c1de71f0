/*
 * Wraps one target object for two roles. As an RxJava Consumer, it passes each item to the target,
 * treated as a FamilyActionCallback. Through onScanResult, it treats the target as a
 * PermissionRequest and forwards the granted list to that request's callback, if one is set.
 */
package permission;


import family.setting.jobs.FamilyActionCallback;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ScanCallback implements Consumer {
    public final Object target;

    public ScanCallback(Object target2) {
        this.target = target2;
    }

    @Override
    public void accept(Object it) {
        ((FamilyActionCallback) this.target).invoke(it);
    }

    // Used as the "granted" callback of a PermissionRequest.
    public void onScanResult(List list) {
        final PermissionRequest request = (PermissionRequest) ScanCallback.this.target;
        if (list != null) {
            final int size = list.size();
        }
        final PermissionCallback callback = request.callback;
        if (callback != null) {
            callback.onGranted(list);
        }
    }
}
