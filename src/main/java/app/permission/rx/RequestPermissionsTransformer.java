/*
 * Turns a stream of triggers into Booleans: each trigger goes through PermissionCheckFunction,
 * yielding permissions.length results, and buffer groups these into consecutive lists of that
 * size. A list maps to true only if every entry in it is granted.
 */
package app.permission.rx;



import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

public final class RequestPermissionsTransformer implements ObservableTransformer<Object, Boolean> {
    public final RxPermissionsHelper helper;
    public final String[] permissions;

    public RequestPermissionsTransformer(RxPermissionsHelper helper, String[] permissions) {
        this.helper = helper;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<Boolean> apply(Observable<Object> sendTrigger) {
        // Checked first because an empty array would also make the buffer count invalid.
        if (permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
        }

        // The extra trigger is merged only when every permission already has a subject in the
        // fragment's map. Otherwise Observable.empty() is merged instead.
        Observable<?> checkSendTrigger = Observable.just(RxPermissionsHelper.TRIGGER);
        for (String p : permissions) {
            if (!helper.fragment.containsByPermission(p)) {
                checkSendTrigger = Observable.empty();
                break;
            }
        }

        // With the extra trigger merged in, the caller's trigger and the extra one each produce a
        // full batch.
        Observable checkedPermissions = Observable.merge(sendTrigger, checkSendTrigger)
                .flatMap(new PermissionCheckFunction(helper, permissions));
        int count = permissions.length;
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(count, "count");
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(count, "skip");
        // Equal count and skip make non-overlapping groups, e.g. three permissions give lists of
        // three, with any shorter remainder emitted when the source completes.
        return checkedPermissions.buffer(count, count)
                .flatMap(
                        new Function<List<Permission>, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(List<Permission> permissions) {
                                if (permissions.isEmpty()) {
                                    // An empty list produces no result
                                    return Observable.empty();
                                }
                                for (Permission p : permissions) {
                                    // The first denied entry decides the batch as false.
                                    if (!p.granted) {
                                        return Observable.just(false);
                                    }
                                }
                                return Observable.just(true);
                            }
                        }
                );
    }
}
