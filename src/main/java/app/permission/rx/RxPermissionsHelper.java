/*
 * Finds or attaches the headless fragment tagged RxPermissions on the activity and offers request,
 * which runs one TRIGGER through RequestPermissionsTransformer and emits its Boolean results.
 */
package app.permission.rx;

import android.app.Activity;
import android.app.FragmentManager;

import com.tbruyelle.rxpermissions2.RxPermissionsFragment;

import io.reactivex.Observable;

public final class RxPermissionsHelper {
    public static final Object TRIGGER = new Object();
    public final RxPermissionsFragment fragment;

    public RxPermissionsHelper(Activity activity) {
        RxPermissionsFragment rxPermissionsFragment = (RxPermissionsFragment) activity.getFragmentManager().findFragmentByTag("RxPermissions");

        if (rxPermissionsFragment == null) {
            rxPermissionsFragment = new RxPermissionsFragment();
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction().add(rxPermissionsFragment, "RxPermissions").commitAllowingStateLoss();
            // Runs the add at once so the fragment is attached before it is stored and used; this
            // must happen on the main thread.
            fragmentManager.executePendingTransactions();
        }

        this.fragment = rxPermissionsFragment;
    }

    public final Observable<Boolean> request(String... permissions) {
        return Observable.just(TRIGGER).compose(new RequestPermissionsTransformer(this, permissions));
    }
}
