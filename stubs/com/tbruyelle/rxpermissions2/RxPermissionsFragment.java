// Stand-in for the RxPermissions library's headless fragment (com.tbruyelle.rxpermissions2), not served here: holds a pending subject per permission (getSubjectByPermission/containsByPermission/setSubjectForPermission) and answers it when the system returns the result.
package com.tbruyelle.rxpermissions2;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.permission.rx.Permission;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    /** Pending results by permission name. */
    private final Map<String, PublishSubject<Permission>> mSubjects = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * Unlike the library's fragment, which ignores results for other request codes and stops at a
     * permission with no pending subject, this stub ignores requestCode and skips such
     * permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            PublishSubject<Permission> subject = mSubjects.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(new Permission(permissions[i], granted, shouldShowRequestPermissionRationale(permissions[i])));
            subject.onComplete();
        }
    }

    public PublishSubject<Permission> getSubjectByPermission(String permission) {
        return mSubjects.get(permission);
    }

    public boolean containsByPermission(String permission) {
        return mSubjects.containsKey(permission);
    }

    public PublishSubject<Permission> setSubjectForPermission(String permission, PublishSubject<Permission> subject) {
        return mSubjects.put(permission, subject);
    }
}
