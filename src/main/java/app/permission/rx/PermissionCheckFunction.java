/*
 * Maps each trigger to one Observable<Permission> per requested permission and concatenates them
 * so results arrive in input order. Granted permissions, and every permission below API 23, yield
 * an immediate granted result; permissions revoked by policy yield an immediate denial; the rest
 * wait on a PublishSubject kept in the fragment's map, and those without one are requested
 * together in a single call.
 */
package app.permission.rx;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import io.reactivex.subjects.PublishSubject;


import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import io.reactivex.internal.operators.observable.ObservableConcatMap;
import io.reactivex.internal.operators.observable.ObservableFromIterable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.internal.util.ErrorMode;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import io.reactivex.internal.functions.Functions;

public final class PermissionCheckFunction implements Function<Object, Observable<Permission>> {
    public final RxPermissionsHelper helper;
    public final String[]            permissions;

    public PermissionCheckFunction(RxPermissionsHelper helper, String[] permissions) {
        this.helper = helper;
        this.permissions = permissions;
    }

    @Override
    public Observable<Permission> apply(Object trigger) {
        RxPermissionsFragment realFragment = helper.fragment;
        List<Observable<Permission>> requestBuffer = new ArrayList<>(permissions.length);
        List<String> permissionsRequestBuffer = new ArrayList<>();
        for (String permission : permissions) {
            Observable<Permission> requestList;
            // A granted permission is reported as granted without being requested.
            if (Build.VERSION.SDK_INT >= 23 && realFragment.getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT < 23 ||
                        !realFragment.getActivity().getPackageManager().isPermissionRevokedByPolicy(permission,
                                realFragment.getActivity().getPackageName())) {
                    // Reusing a subject already in the fragment's map means the permission is not
                    // added to the new request.
                    PublishSubject<Permission> subject = realFragment.getSubjectByPermission(permission);
                    if (subject == null) {
                        permissionsRequestBuffer.add(permission);
                        subject = PublishSubject.create();
                        // The subject is stored before requestPermissions is called below.
                        realFragment.setSubjectForPermission(permission, subject);
                    }
                    requestList = subject;
                } else {
                    requestList = Observable.just(new Permission(permission, false, false));
                }
            } else {
                requestList = Observable.just(new Permission(permission, true, false));
            }
            requestBuffer.add(requestList);
        }

        if (!permissionsRequestBuffer.isEmpty()) {
            String[] perms = permissionsRequestBuffer.toArray(new String[permissionsRequestBuffer.size()]);
            String logString = TextUtils.join(", ", perms);
            // One call for every permission that had no subject yet, with 42 as the request code.
            realFragment.requestPermissions(perms, 42);
        }

        Observable<Observable<Permission>> concatInput = new ObservableFromIterable<>(requestBuffer);
        int prefetch = Observable.bufferSize();
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(prefetch, "prefetch");
        // concatMap with identity subscribes to each inner observable only after the previous one
        // completes, e.g. [granted A, pending B] emits A at once then waits for B; an error ends
        // the output immediately.
        return new ObservableConcatMap(concatInput, Functions.identity(), prefetch, ErrorMode.IMMEDIATE);
    }
}
